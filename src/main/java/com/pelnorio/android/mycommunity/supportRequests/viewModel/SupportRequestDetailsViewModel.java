/*
 * Declares an empty details view-model class that holds no state or behaviour.
 */
package com.pelnorio.android.mycommunity.supportRequests.viewModel;

public class SupportRequestDetailsViewModel {
}
