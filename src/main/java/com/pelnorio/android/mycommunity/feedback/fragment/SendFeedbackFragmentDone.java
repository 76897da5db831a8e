/*
 * Shows the feedback-complete message after a successful send. Its only behaviour is that the
 * layout's action button finishes the host activity.
 */
package com.pelnorio.android.mycommunity.feedback.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.view.NoDataView;

/**
 * The fragment which displays a "feedback submit complete" message to a user after they
 * successfully send feedback.
 */

public class SendFeedbackFragmentDone extends Fragment {

   public static SendFeedbackFragmentDone newInstance() {
      return new SendFeedbackFragmentDone();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The view is inflated without attaching, because the fragment manager adds the returned
      // view to the container itself.
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_send_feedback_complete, container, false);

      NoDataView noDataView = view.findViewById(R.id.fb_done_container);
      noDataView.setActionButtonListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Finishing closes the done screen. The form's activity already finished itself right
            // after starting this one.
            getActivity().finish();
         }
      });

      return view;
   }

}
