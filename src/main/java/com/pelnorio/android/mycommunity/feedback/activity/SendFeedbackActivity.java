package com.pelnorio.android.mycommunity.feedback.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.feedback.fragment.SendFeedbackFragment;

/**
 * The activity which hosts the feedback form a user fills in and sends from the profile screen.
 */

public class SendFeedbackActivity extends BaseToolbarActivity {

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      initObservableCache();
   }

   private void initObservableCache() {
      // The fragment manager restores fragments on recreation. This lookup by the fragment's
      // simple class name stops a second form being posted over a restored one, provided it was
      // added under that tag.
      SendFeedbackFragment sendFeedbackFragment = (SendFeedbackFragment) getSupportFragmentManager().findFragmentByTag(SendFeedbackFragment.class.getSimpleName());
      if (sendFeedbackFragment == null) {
         postFragment(SendFeedbackFragment.newInstance());
      }
   }
}
