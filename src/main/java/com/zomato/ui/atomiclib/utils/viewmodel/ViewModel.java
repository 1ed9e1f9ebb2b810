package com.zomato.ui.atomiclib.utils.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

/**
 * The base of the kit's observable view models. An activity hands on its lifecycle (onStart,
 * onResume, onStop, onDestroy); getInstanceState() is the part that survives recreation, and a
 * view model made again from that State picks it up.
 */
public abstract class ViewModel extends BaseObservable {

    public ViewModel() {
    }

    public ViewModel(State savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public State getInstanceState() {
        return new State(this);
    }

    /** The saved part of a view model; subclasses add their fields and write them to the parcel. */
    public static class State implements Parcelable {

        public State() {
        }

        public State(ViewModel viewModel) {
        }

        public State(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Creator<State> CREATOR = new Creator<State>() {
            @Override
            public State createFromParcel(Parcel in) {
                return new State(in);
            }

            @Override
            public State[] newArray(int size) {
                return new State[size];
            }
        };
    }
}
