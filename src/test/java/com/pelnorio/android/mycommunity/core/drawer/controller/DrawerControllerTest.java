package com.pelnorio.android.mycommunity.core.drawer.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;
import com.pelnorio.android.mycommunity.core.drawer.view.DrawerView;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.data.entity.Property;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The drawer menu built for the current property, by role, permission and Znadoo flag. */
@RunWith(RobolectricTestRunner.class)
public class DrawerControllerTest {

    /**
     * Every navigation action starts with this prefix; actions() strips it for comparison.
     */
    private static final String A = "com.pelnorio.MyCommunity.PearlIsland.action.property.";
    private static final String CAN_DISCUSS = A + "param.can_discuss_on_wall";

    @Test
    public void managerGetsEveryManagerItemButChargesAndMeetings() {
        // Managers get no charges or meetings item even with those permissions.
        List<NavigationItem> items = menuFor(false, new String[]{"OA_MANAGER"}, "serviceCharges", "meetings");
        assertEquals(Arrays.asList("dashboard", "community_wall", "committee_wall", "manager_connect",
                "manager_details", "financials", "insurances", "documents"), actions(items));
        // Item 1 is the community wall; a manager may discuss on it.
        assertTrue(items.get(1).getExtras().getBoolean(CAN_DISCUSS));
    }

    @Test
    public void residentGetsOnlyWhatItsPermissionsAllow() {
        // Residents get items only from their permissions; without boardWall there is no committee
        // wall.
        List<NavigationItem> items = menuFor(false, new String[]{"LOT_OWNER"},
                "myRequests", "serviceCharges", "meetings", "accountsPayable");
        assertEquals(Arrays.asList("dashboard", "community_wall", "manager_connect", "propertycharges",
                "financials", "meetings"), actions(items));
        // A lot owner without a discussion permission may not discuss on the community wall.
        assertFalse(items.get(1).getExtras().getBoolean(CAN_DISCUSS));

        assertEquals(Arrays.asList("dashboard", "community_wall", "committee_wall", "documents"),
                actions(menuFor(false, new String[]{"TENANT"}, "boardWall", "documents", "communityWall")));
    }

    @Test
    public void znadooClientLosesWallFinancialsInsuranceChargesAndMeetings() {
        // A Znadoo client manager loses the committee wall, financials and insurances.
        assertEquals(Arrays.asList("dashboard", "community_wall", "manager_connect", "manager_details",
                "documents"), actions(menuFor(true, new String[]{"OA_MANAGER"})));
        // For a Znadoo client lot owner, no permission adds anything beyond the dashboard and
        // community wall.
        assertEquals(Arrays.asList("dashboard", "community_wall"), actions(menuFor(true,
                new String[]{"LOT_OWNER"}, "boardWall", "serviceCharges", "financialSnapshot", "insurance", "meetings")));
    }

    private static List<NavigationItem> menuFor(boolean znadoo, String[] roles, String... permissions) {
        Context context = RuntimeEnvironment.getApplication();
        DrawerModel model = new DrawerModel();
        // The nulls are collaborators that building the menu on a property change does not reach
        // in these cases.
        DrawerController controller = new DrawerController(context, stub(DrawerView.class),
                stub(Navigator.class), null, null, model, null);
        Property property = new Property();
        property.setZnadooClient(znadoo);
        // Both flags are set together so the Znadoo case applies in full.
        property.setZnadooUserTokenCaptured(znadoo);
        property.setRoles(roles);
        property.setPermissions(permissions);
        controller.onPropertyChanged(property);
        return model.getNavigationItems();
    }

    private static List<String> actions(List<NavigationItem> items) {
        List<String> actions = new ArrayList<>();
        for (NavigationItem item : items) {
            actions.add(item.getAction().replace(A, ""));
        }
        return actions;
    }

    /** An interface implementation whose methods do nothing and return 0, false or null. */
    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        // Primitive returns need a value, since null fails when unboxed; only int, long and
        // boolean are covered.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    Class<?> r = method.getReturnType();
                    if (r == int.class) return 0;
                    if (r == long.class) return 0L;
                    if (r == boolean.class) return false;
                    return null;
                });
    }
}
