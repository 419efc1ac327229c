/*
 * A message bean carrying cpuId, state, updatingSn, updatingDst, progress, updateStat, subProgress
 * and a ts timestamp, all as nullable wrappers or strings. Lombok's @Data supplies the accessors,
 * but equals, hashCode and toString are declared here. Because of that, Lombok leaves them as
 * written, so any new field must be added to all three by hand or it will be ignored for equality
 * and printing.
 */
package com.jalnevel.drone.protocol.model;

import lombok.Data;

@Data
public class UavSubUpdateInfoMsg {
    /**
     * Every field is a wrapper type, so any of them may be null, including on a freshly built
     * instance.
     */
    private Long cpuId;
    private Integer state;
    private String updatingSn;
    private Integer updatingDst;
    private Integer progress;
    private Integer updateStat;
    private Integer subProgress;
    private Long ts;

    /**
     * A subclass overriding this can refuse to equal a plain UavSubUpdateInfoMsg, which keeps
     * equals symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof UavSubUpdateInfoMsg;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UavSubUpdateInfoMsg)) return false;
        final UavSubUpdateInfoMsg other = (UavSubUpdateInfoMsg) o;
        // The check is made on the other object so that a subclass's stricter rule applies in both
        // directions.
        if (!other.canEqual(this)) return false;
        final Object this$cpuId = this.getCpuId();
        final Object other$cpuId = other.getCpuId();
        // Each comparison is null-safe: two nulls match, null against a value fails, and otherwise
        // the wrapper's equals decides. For example, cpuId 7L matches only another 7L.
        if (this$cpuId == null ? other$cpuId != null : !this$cpuId.equals(other$cpuId)) return false;
        final Object this$state = this.getState();
        final Object other$state = other.getState();
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
        // Fields are checked in a different order from their declaration, with updatingSn last.
        // The order only changes which mismatch returns false first, not the outcome.
        final Object this$updatingDst = this.getUpdatingDst();
        final Object other$updatingDst = other.getUpdatingDst();
        if (this$updatingDst == null ? other$updatingDst != null : !this$updatingDst.equals(other$updatingDst))
            return false;
        final Object this$progress = this.getProgress();
        final Object other$progress = other.getProgress();
        if (this$progress == null ? other$progress != null : !this$progress.equals(other$progress)) return false;
        final Object this$updateStat = this.getUpdateStat();
        final Object other$updateStat = other.getUpdateStat();
        if (this$updateStat == null ? other$updateStat != null : !this$updateStat.equals(other$updateStat))
            return false;
        final Object this$subProgress = this.getSubProgress();
        final Object other$subProgress = other.getSubProgress();
        if (this$subProgress == null ? other$subProgress != null : !this$subProgress.equals(other$subProgress))
            return false;
        final Object this$ts = this.getTs();
        final Object other$ts = other.getTs();
        if (this$ts == null ? other$ts != null : !this$ts.equals(other$ts)) return false;
        final Object this$updatingSn = this.getUpdatingSn();
        final Object other$updatingSn = other.getUpdatingSn();
        if (this$updatingSn == null ? other$updatingSn != null : !this$updatingSn.equals(other$updatingSn))
            return false;
        return true;
    }


    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $cpuId = this.getCpuId();
        // A null field counts as 43. For example, an all-null instance repeats r = r*59+43 eight
        // times from 1, giving 102, then 6061, and so on.
        result = result * PRIME + ($cpuId == null ? 43 : $cpuId.hashCode());
        final Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        final Object $updatingDst = this.getUpdatingDst();
        result = result * PRIME + ($updatingDst == null ? 43 : $updatingDst.hashCode());
        final Object $progress = this.getProgress();
        result = result * PRIME + ($progress == null ? 43 : $progress.hashCode());
        final Object $updateStat = this.getUpdateStat();
        result = result * PRIME + ($updateStat == null ? 43 : $updateStat.hashCode());
        final Object $subProgress = this.getSubProgress();
        result = result * PRIME + ($subProgress == null ? 43 : $subProgress.hashCode());
        final Object $ts = this.getTs();
        result = result * PRIME + ($ts == null ? 43 : $ts.hashCode());
        final Object $updatingSn = this.getUpdatingSn();
        result = result * PRIME + ($updatingSn == null ? 43 : $updatingSn.hashCode());
        // The int arithmetic wraps silently on overflow, which is harmless for a hash.
        return result;
    }


    @Override
    public String toString() {
        // This prints the fields in declaration order, unlike the order used in equals and
        // hashCode. String concatenation renders null fields as the text null.
        return "UavSubUpdateInfoMsg(cpuId=" + this.getCpuId() + ", state=" + this.getState() + ", updatingSn=" + this.getUpdatingSn() + ", updatingDst=" + this.getUpdatingDst() + ", progress=" + this.getProgress() + ", updateStat=" + this.getUpdateStat() + ", subProgress=" + this.getSubProgress() + ", ts=" + this.getTs() + ")";
    }
}
