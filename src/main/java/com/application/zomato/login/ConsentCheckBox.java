package com.application.zomato.login;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data;
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel;

/**
 * The consent box of the personal-details page, shown from the server's ImageTextCheckBox3Data;
 * ticking it updates that data's box, which getCurrentData hands back.
 */
public class ConsentCheckBox extends AppCompatCheckBox {
    private ImageTextCheckBox3Data data;

    public ConsentCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener((button, checked) -> {
            if (data != null && data.getCheckBoxData() != null) {
                data.getCheckBoxData().setChecked(checked);
            }
        });
    }

    public void setData(ImageTextCheckBox3Data data) {
        this.data = data;
        CheckBoxModel box = data == null ? null : data.getCheckBoxData();
        setText(data != null && data.getTitle() != null ? data.getTitle().getText() : null);
        setChecked(box != null && Boolean.TRUE.equals(box.isChecked()));
        setVisibility(data == null ? GONE : VISIBLE);
    }

    /** The data shown, or null when the server sent none. */
    public CurrentData getCurrentData() {
        return data == null ? null : new CurrentData(data.getCheckBoxData());
    }

    public static final class CurrentData {
        private final CheckBoxModel checkBoxData;

        CurrentData(CheckBoxModel checkBoxData) {
            this.checkBoxData = checkBoxData;
        }

        public CheckBoxModel getCheckBoxData() {
            return checkBoxData;
        }
    }
}
