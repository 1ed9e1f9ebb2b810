package com.zomato.ui.atomiclib.data.interfaces

/** Marks a list row that heads a section (scrolling lands on it). */
interface SectionHeaderData
