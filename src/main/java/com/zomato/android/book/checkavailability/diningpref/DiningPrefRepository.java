package com.zomato.android.book.checkavailability.diningpref;

import android.os.Bundle;

import com.zomato.android.book.models.DiningPreference;
import com.zomato.android.book.models.QuestionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The seating questions handed to the screen (under {@link #KEY_DINING_PREFERENCE}), the options
 * chosen so far, and how options link to each other and to their groups.
 */
public final class DiningPrefRepository {

  public static final String KEY_DINING_PREFERENCE = "dining_preference";

  public final DiningPreference preferenceData;
  public final ArrayList<String> selectedOptionIds = new ArrayList<>();
  /** Option id to the option ids it brings along. */
  public final HashMap<String, ArrayList<String>> linkedOptionsMap = new HashMap<>();
  /** Option id to its group. */
  public final HashMap<String, String> optionGroupMap = new HashMap<>();
  /** Group to its option ids, in order. */
  public final HashMap<String, ArrayList<String>> groupOptionsMap = new HashMap<>();

  public DiningPrefRepository(Bundle params) {
    DiningPreference data = params != null ? (DiningPreference) params.getSerializable(KEY_DINING_PREFERENCE) : null;
    preferenceData = data != null ? data : new DiningPreference();
    if (preferenceData.getLinkedOptions() != null) {
      for (Map.Entry<String, List<String>> entry : preferenceData.getLinkedOptions().entrySet()) {
        linkedOptionsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
      }
    }
    if (preferenceData.getOptionGroups() != null) {
      for (Map.Entry<String, List<String>> entry : preferenceData.getOptionGroups().entrySet()) {
        groupOptionsMap.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        for (String optionId : entry.getValue()) {
          optionGroupMap.put(optionId, entry.getKey());
        }
      }
    }
  }

  /** The question with this id, or null. */
  public QuestionInfo getQuestionInfo(int questionId) {
    if (preferenceData.getQuestions() != null) {
      for (QuestionInfo question : preferenceData.getQuestions()) {
        if (question.getQuestionId() == questionId) {
          return question;
        }
      }
    }
    return null;
  }
}
