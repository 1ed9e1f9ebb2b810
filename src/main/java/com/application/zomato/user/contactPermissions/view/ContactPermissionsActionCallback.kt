package com.application.zomato.user.contactPermissions.view

/** Carries the tab whose bottom button started an action, so the action's result can reach it. */
class ContactPermissionsActionCallback(val fragment: ContactPermissionsTabFragment)
