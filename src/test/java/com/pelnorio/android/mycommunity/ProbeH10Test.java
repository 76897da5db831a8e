package com.pelnorio.android.mycommunity;

import android.app.Activity;
import androidx.lifecycle.ProcessLifecycleOwner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProbeH10Test {
    @Test
    public void probe() throws Exception {
        System.out.println("server " + AppFlow.startServer());
        System.out.println("app " + RuntimeEnvironment.getApplication().getClass());
        System.out.println("launch " + AppFlow.launch().get());
        System.out.println("PLO " + ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        System.out.println("dialog " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        Activity a = AppFlow.signIn("owner@pearlisland.example", "pearl123");
        System.out.println("next " + a);
    }
}
