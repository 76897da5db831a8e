package com.pelnorio.android.mycommunity.documents;

import android.app.Activity;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.wall.WallJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/** Documents and meetings jobs DOC1, DOC2, MT1, from the app's start, as the owner of property 101. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsJobTest {

    @Test
    public void doc1BrowseDocuments() throws Exception {
        Activity documents = WallJobTest.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "documents");
        assertNotNull(WallJobTest.find(documents.findViewById(R.id.documents_recycler_view), "By-laws"));
    }

    @Test
    public void mt1MeetingNotices() throws Exception {
        Activity meetings = WallJobTest.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "meetings");
        assertNotNull(WallJobTest.find(meetings.getWindow().getDecorView(), "Annual General Meeting"));
    }
}
