/*
 * Request body for a feedback submission, which Gson turns into JSON using the keys in the
 * SerializedName annotations. It is filled only through setters, and equality, hashing and the
 * text form all cover the same five fields.
 */
package com.pelnorio.android.mycommunity.feedback.payload;

import com.google.gson.annotations.SerializedName;

/**
 * The payload that is sent to the server to submit a feedback inquiry.
 */

public class SendFeedbackPayload {

   @SerializedName("email")
   private String email;

   @SerializedName("userName")
   private String userName;

   @SerializedName("subject")
   private String subject;

   @SerializedName("feedback")
   private String feedback;

   @SerializedName("region")
   private String region;

   public void setEmail(String email) {
      this.email = email;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public void setSubject(String subject) {
      this.subject = subject;
   }

   public void setFeedback(String feedback) {
      this.feedback = feedback;
   }

   public void setRegion(String region) {
      this.region = region;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      // Requires exactly the same class, so a subclass instance never equals a
      // SendFeedbackPayload.
      if (o == null || getClass() != o.getClass()) return false;

      SendFeedbackPayload that = (SendFeedbackPayload) o;

      if (!email.equals(that.email)) return false;
      if (!userName.equals(that.userName)) return false;
      // Subject is optional and is the only field compared null-safely, so two null subjects count
      // as equal.
      if (subject != null ? !subject.equals(that.subject) : that.subject != null) return false;
      if (!feedback.equals(that.feedback)) return false;
      return region.equals(that.region);

   }

   @Override
   public int hashCode() {
      // Combines the fields with the usual 31 multiplier in the same order as equals, so equal
      // payloads give equal hashes; a null subject adds 0.
      int result = email.hashCode();
      result = 31 * result + userName.hashCode();
      result = 31 * result + (subject != null ? subject.hashCode() : 0);
      result = 31 * result + feedback.hashCode();
      result = 31 * result + region.hashCode();
      return result;
   }

   @Override
   public String toString() {
      // The user name appears under the label name here, unlike its JSON key userName.
      return "SendFeedbackPayload{" +
            "email='" + email + '\'' +
            ", name='" + userName + '\'' +
            ", subject='" + subject + '\'' +
            ", feedback='" + feedback + '\'' +
            ", region='" + region + '\'' +
            '}';
   }
}
