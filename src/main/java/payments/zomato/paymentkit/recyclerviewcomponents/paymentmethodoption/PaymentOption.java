package payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption;

import java.io.Serializable;

/** One saved payment method row on the payment options screen: the method object it stands for and its section. */
public class PaymentOption implements Serializable {
    private final int id;
    private final Object optionObject;
    private final String sectionTitle;
    private final PaymentOptionType optionType;

    public PaymentOption(int id, Object optionObject, String sectionTitle, PaymentOptionType optionType) {
        this.id = id;
        this.optionObject = optionObject;
        this.sectionTitle = sectionTitle;
        this.optionType = optionType;
    }

    public int getId() {
        return id;
    }

    public Object getOptionObject() {
        return optionObject;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public PaymentOptionType getOptionType() {
        return optionType;
    }
}
