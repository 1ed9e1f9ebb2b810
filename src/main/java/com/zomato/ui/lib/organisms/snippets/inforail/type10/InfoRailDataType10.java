package com.zomato.ui.lib.organisms.snippets.inforail.type10;

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;
import java.io.Serializable;

/** Info rail type 10's data: keeps the measured height of its view. */
public class InfoRailDataType10 implements UniversalRvData, Serializable {
    private Integer viewHeight;

    public void setViewHeight(Integer viewHeight) {
        this.viewHeight = viewHeight;
    }
}
