package com.application.zomato.language;

/**
 * Tracks the language screen's events, one for the application.
 */
public class LanguageTracker {
}
