package com.pelnorio.android.mycommunity;

import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * What the session keeps across instances, and what logging out (clearAll) wipes.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Test
    public void valuesSurviveANewSession_andClearAllKeepsDeviceSettings() {
        Session session = new Session(RuntimeEnvironment.getApplication());
        session.setUsername("jane@example.com");
        PropertyId propertyId = new PropertyId();
        propertyId.setPropertyRefId(12L);
        propertyId.setLotRefId(34L);
        propertyId.setRegion("VIC");
        session.setPropertyId(propertyId);
        session.setSelectedLanguageCode("de");

        // A second Session on the same application reads what the first wrote, so the values are
        // stored and not held in the instance.
        Session reopened = new Session(RuntimeEnvironment.getApplication());
        assertEquals("jane@example.com", reopened.getUsername());
        assertEquals(12L, reopened.getPropertyId().getPropertyRefId());
        assertEquals(34L, reopened.getPropertyId().getLotRefId());
        assertEquals("VIC", reopened.getPropertyId().getRegion());

        // clearAll resets the user and the property, with the region id back to -1. The chosen
        // language stays as a device setting.
        reopened.clearAll();
        assertNull(reopened.getUsername());
        assertEquals(-1L, reopened.getPropertyRegionId());
        assertEquals("de", reopened.getSelectedLanguageCode());
    }

    @Test
    public void requiredClientMatchesThisBuildOrTheGenericId() {
        Session session = new Session(RuntimeEnvironment.getApplication());
        // The check takes the application, so the match is against this build.
        session.setAppRequiredClient("");
        assertEquals(true, session.isRequiredClientMatch(RuntimeEnvironment.getApplication()));
        session.setAppRequiredClient("com.pelnorio.mycommunity.pearlisland");
        assertEquals(true, session.isRequiredClientMatch(RuntimeEnvironment.getApplication()));
        // An id that only begins like this build's package does not match.
        session.setAppRequiredClient("com.pelnorio.MyCommunity");
        assertEquals(false, session.isRequiredClientMatch(RuntimeEnvironment.getApplication()));
    }
}
