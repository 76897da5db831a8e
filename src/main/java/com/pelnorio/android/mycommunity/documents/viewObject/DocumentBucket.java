/*
 * Holds one titled group of documents together with a total count and a flag, and hands them to
 * the load-more grouping adapter through the ItemGroup interface. The setters fill the fields and
 * the interface methods read them back. Equality and hashing cover all four fields, so two buckets
 * differ as soon as any one field does.
 */
package com.pelnorio.android.mycommunity.documents.viewObject;

import com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.data.entity.Document;

import java.util.List;
import java.util.Objects;

/**
 * The representation of a document bucket.
 */

public class DocumentBucket implements LoadMoreGroupBindingRecyclerViewAdapter.ItemGroup<Document> {

   private String mTitle;
   private List<Document> mDocuments;
   private int mCount;
   private boolean mHasMore;


   public String getBucketTitle() {
      return mTitle;
   }

   public void setTitle(String title) {
      mTitle = title;
   }

   /**
    * The list reference is stored as given, so later changes to the caller's list show through
    * getItems and equals.
    */
   public void setDocuments(List<Document> documents) {
      mDocuments = documents;
   }

   public void setCount(int count) {
      mCount = count;
   }

   public void setHasMore(boolean hasMore) {
      mHasMore = hasMore;
   }

   @Override
   public String getTitle() {
      return mTitle;
   }

   @Override
   public List<Document> getItems() {
      return mDocuments;
   }

   @Override
   public int getTotalCount() {
      return mCount;
   }

   @Override
   public boolean isFullyLoaded() {
      return mHasMore;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof DocumentBucket)) return false;
      DocumentBucket that = (DocumentBucket) o;
      return mCount == that.mCount &&
            mHasMore == that.mHasMore &&
            Objects.equals(mTitle, that.mTitle) &&
            Objects.equals(mDocuments, that.mDocuments);
   }

   @Override
   public int hashCode() {
      return Objects.hash(mTitle, mDocuments, mCount, mHasMore);
   }
}
