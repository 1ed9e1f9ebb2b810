package payments.zomato.paymentkit.basePaymentHelper

/** What a cart or payment answer asks the app to do next. */
enum class NextActionType {
    OPEN_LOGIN,
    OPEN_NEW_USER_FLOW,
    ADD_PHONE,
    CHANGE_PHONE,
    LINK_WALLET,
    OPEN_DIRECTIONS,
    OPEN_SPECIAL_INSTRUCTIONS,
    OPEN_PROMOS,
    OPEN_PROMOS_V2,
    OPEN_ITEM_INSTRUCTIONS,
    ADD_INSTRUCTION,
    KYC_VERIFICATION_FLOW,
    EDIT_CUSTOMISATIONS,
    MENU_REPEAT,
    MENU_ADD_NEW
}
