package com.pelnorio.android.mycommunity.feedback.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelnorio.android.mycommunity.core.framework.BaseActivity;
import com.pelnorio.android.mycommunity.feedback.fragment.SendFeedbackFragmentDone;

/**
 * The activity which hosts the "feedback submit complete" message shown to a user after they
 * successfully send feedback.
 */

public class SendFeedbackDoneActivity extends BaseActivity {

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      initObservableCache();
   }

   private void initObservableCache() {
      // Looks up the fragment by its simple class name, so a recreated activity reuses the
      // fragment already attached.
      SendFeedbackFragmentDone sendFeedbackFragmentDone = (SendFeedbackFragmentDone) getSupportFragmentManager().findFragmentByTag(SendFeedbackFragmentDone.class.getSimpleName());
      if (sendFeedbackFragmentDone == null) {
         // The fragment is posted only when none was found, so there is never a second copy.
         postFragment(SendFeedbackFragmentDone.newInstance());
      }
   }
}
