package com.zomato.ui.atomiclib.data.action

/**
 * What an instruction snippet hands its host with an edit: the handler of the instruction's edit
 * action, kept by the host with the instruction it edits.
 */
interface ActionClickHandler
