package com.library.zomato.ordering.newpromos.repo.model;

import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher;

import java.io.Serializable;

import payments.zomato.paymentkit.models.PaymentInstrument;

/**
 * What the user picked on the promo page: a promo (its voucher, whether it was typed in, the
 * offer's id) and/or a payment method with where its change came from. The page hands it back
 * to the cart as its result.
 */
public class SelectedOfferModel implements Serializable {

    private final Voucher voucher;
    private final boolean typedPromo;
    private final String offerId;
    private final PaymentInstrument paymentInstrument;
    private final String paymentMethodChangeSource;
    private final String paymentMethodChangeSubSource;

    public SelectedOfferModel(Voucher voucher, boolean typedPromo, String offerId, PaymentInstrument paymentInstrument,
                              String paymentMethodChangeSource, String paymentMethodChangeSubSource) {
        this.voucher = voucher;
        this.typedPromo = typedPromo;
        this.offerId = offerId;
        this.paymentInstrument = paymentInstrument;
        this.paymentMethodChangeSource = paymentMethodChangeSource;
        this.paymentMethodChangeSubSource = paymentMethodChangeSubSource;
    }

    public Voucher getVoucher() {
        return voucher;
    }

    /** The picked voucher's code; none without a voucher. */
    public String getVoucherCode() {
        return voucher != null ? voucher.getVoucherCode() : null;
    }

    public boolean isTypedPromo() {
        return typedPromo;
    }

    public String getOfferId() {
        return offerId;
    }

    public PaymentInstrument getPaymentInstrument() {
        return paymentInstrument;
    }

    public String getPaymentMethodChangeSource() {
        return paymentMethodChangeSource;
    }

    public String getPaymentMethodChangeSubSource() {
        return paymentMethodChangeSubSource;
    }
}
