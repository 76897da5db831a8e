/*
 * Lists a request's attachments by supplying request-specific pieces to AttachmentListFragment:
 * the view model class, the "ManagerConnect" factory key and a diff callback. newInstance rejects
 * a null Request and stores it under "arg_parent".
 */
package com.pelnorio.android.mycommunity.managerConnect.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.pelnorio.android.mycommunity.core.download.fragment.AttachmentListFragment;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestAttachment;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.RequestAttachmentsListViewModel;

public class RequestAttachmentsListFragment
		extends AttachmentListFragment<Request, RequestAttachment, RequestAttachmentsListViewModel> {

	private static final DiffUtil.ItemCallback<RequestAttachment> attachmentDiffCallback =
			new DiffUtil.ItemCallback<RequestAttachment>() {
				@Override
				public boolean areItemsTheSame(RequestAttachment lhs, RequestAttachment rhs) {
					// Two attachments count as the same item only when both property id and id
					// match; an equal id under another property is a different item.
					return lhs.getPropertyId().equals(rhs.getPropertyId()) &&
							lhs.getId() == rhs.getId();
				}


				@Override
				public boolean areContentsTheSame(RequestAttachment lhs, RequestAttachment rhs) {
					// Contents count as unchanged when equals holds, so any field difference
					// redraws the row.
					return lhs.equals(rhs);
				}
			};

	public static RequestAttachmentsListFragment newInstance(Request parent) {
		// Fails here on a null Request instead of storing an empty argument.
		Preconditions.checkNotNull(parent, "Request can't be null");
		RequestAttachmentsListFragment fragment = new RequestAttachmentsListFragment();
		Bundle arguments = new Bundle();
		arguments.putParcelable("arg_parent", parent);
		fragment.setArguments(arguments);
		return fragment;
	}


	@Override
	protected DiffUtil.ItemCallback<RequestAttachment> getDiffCallback() {
		return attachmentDiffCallback;
	}


	@Override
	protected Class<RequestAttachmentsListViewModel> getViewModelClass() {
		return RequestAttachmentsListViewModel.class;
	}


	@Override
	protected String getViewModelKey() {
		return "ManagerConnect";
	}

}
