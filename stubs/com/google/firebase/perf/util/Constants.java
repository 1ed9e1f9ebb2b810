// Stands in for Firebase Performance's constants (a plain stand-in of the monitoring SDK): the names of the app-start traces.
package com.google.firebase.perf.util;

public final class Constants {
    private Constants() {
    }

    public enum TraceNames {
        APP_START_TRACE_NAME("app_start"),
        ON_CREATE_TRACE_NAME("app_start_on_create"),
        ON_START_TRACE_NAME("app_start_on_start"),
        ON_RESUME_TRACE_NAME("app_start_on_resume");

        private final String name;

        TraceNames(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
