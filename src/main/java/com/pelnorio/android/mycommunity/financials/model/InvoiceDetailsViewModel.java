/*
 * Groups one invoice with its account lines and attached documents, and each setter calls
 * notifyPropertyChanged under its own id. Only the invoice and the account list pass through the
 * Parcel, in that order. The document list lives only on the in-memory instance.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceAccount;
import com.pelnorio.android.mycommunity.data.entity.InvoiceDocument;

import java.util.List;

public class InvoiceDetailsViewModel extends BaseModel {

    public static final Parcelable.Creator<InvoiceDetailsViewModel> CREATOR = new Parcelable.Creator<InvoiceDetailsViewModel>() {
        @Override
        public InvoiceDetailsViewModel createFromParcel(Parcel in) {
            return new InvoiceDetailsViewModel(in);
        }

        @Override
        public InvoiceDetailsViewModel[] newArray(int size) {
            return new InvoiceDetailsViewModel[size];
        }
    };
    private Invoice invoice;
    private List<InvoiceAccount> accounts;
    private List<InvoiceDocument> documents;

    public InvoiceDetailsViewModel() {

    }

    /**
     * readParcelable is given Invoice's class loader so it can find the invoice type while
     * unmarshalling. The invoice is read before the accounts because writeToParcel writes it
     * first.
     */
    private InvoiceDetailsViewModel(Parcel in) {
        invoice = in.readParcelable(Invoice.class.getClassLoader());
        accounts = in.createTypedArrayList(InvoiceAccount.CREATOR);
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
        notifyPropertyChanged(128);
    }

    public List<InvoiceAccount> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<InvoiceAccount> accounts) {
        this.accounts = accounts;
        notifyPropertyChanged(38);
    }

    public List<InvoiceDocument> getDocuments() {
        return documents;
    }

    public void setDocuments(List<InvoiceDocument> documents) {
        this.documents = documents;
        notifyPropertyChanged(11);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable records the invoice's class name ahead of its contents, which is how the
        // read side picks the right CREATOR. A null invoice reads back as null.
        parcel.writeParcelable(invoice, i);
        parcel.writeTypedList(accounts);
    }
}
