package com.zomato.ui.atomiclib.data.interfaces

/** Marks a list row that ends a section. */
interface SectionFooterData
