/*
 * Immutable value holding a list of featured institutions and two flags. equals, hashCode and
 * toString all use these three fields.
 */
package app.payment3;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.t4_2;

import java.util.List;

public final class InstitutionSearchPayload {
    public final boolean allowManualEntry;
    public final List featuredInstitutions;
    public final boolean searchDisabled;

    public InstitutionSearchPayload(List list, boolean z, boolean z2) {
        this.featuredInstitutions = list;
        this.allowManualEntry = z;
        this.searchDisabled = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstitutionSearchPayload)) {
            return false;
        }
        InstitutionSearchPayload other = (InstitutionSearchPayload) obj;
        // Intrinsics.areEqual tolerates null lists, but hashCode below calls
        // featuredInstitutions.hashCode() directly, so it needs a non-null list.
        if (!Intrinsics.areEqual(this.featuredInstitutions, other.featuredInstitutions)) {
            return false;
        }
        if (this.allowManualEntry != other.allowManualEntry) {
            return false;
        }
        if (this.searchDisabled == other.searchDisabled) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.featuredInstitutions.hashCode() * 31;
        int allowManualEntry = this.allowManualEntry ? 1 : 0;
        result = (result + allowManualEntry) * 31;
        int searchDisabled = this.searchDisabled ? 1 : 0;
        // Example: an empty list hashes to 1, so with allowManualEntry true and searchDisabled
        // false the result is (1*31+1)*31+0 = 992.
        return result + searchDisabled;
    }

    @Override
    public final String toString() {
        // The label reads Payload rather than the class name. searchDisabled and the closing
        // parenthesis are handed to t4_2.q.
        return t4_2.q(new StringBuilder("Payload(featuredInstitutions=").append(this.featuredInstitutions)
                .append(", allowManualEntry=").append(this.allowManualEntry).append(", searchDisabled="),
                this.searchDisabled, ")");
    }
}
