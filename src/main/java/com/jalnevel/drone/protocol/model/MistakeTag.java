/*
 * A serializable value holding a tag, a result code, a result string and a lat/lng pair. Lombok's
 * @Data supplies the accessors and toString. The equals and hashCode below are declared by hand,
 * so Lombok keeps them instead of generating its own, and each covers all five fields.
 */
package com.jalnevel.drone.protocol.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MistakeTag implements Serializable {
    /**
     * An explicit id means the serialized form is not tied to a class fingerprint computed at
     * build time.
     */
    private static final long serialVersionUID = 1;
    private Integer tag;
    private Integer resultCode;
    private String resultValue;
    private Double lat;
    private Double lng;

    /**
     * A subclass can override this to refuse equality with a plain MistakeTag, which keeps equals
     * symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MistakeTag;
    }


    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MistakeTag)) return false;
        final MistakeTag other = (MistakeTag) o;
        // This asks the other object, not this one, so a subclass's stricter canEqual is honoured
        // whichever side equals is called on.
        if (!other.canEqual(this)) return false;
        final Object this$tag = this.getTag();
        final Object other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) return false;
        final Object this$resultCode = this.getResultCode();
        final Object other$resultCode = other.getResultCode();
        if (this$resultCode == null ? other$resultCode != null : !this$resultCode.equals(other$resultCode))
            return false;
        final Object this$lat = this.getLat();
        final Object other$lat = other.getLat();
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal and two NaN values are
        // equal.
        if (this$lat == null ? other$lat != null : !this$lat.equals(other$lat)) return false;
        final Object this$lng = this.getLng();
        final Object other$lng = other.getLng();
        if (this$lng == null ? other$lng != null : !this$lng.equals(other$lng)) return false;
        final Object this$resultValue = this.getResultValue();
        final Object other$resultValue = other.getResultValue();
        if (this$resultValue == null ? other$resultValue != null : !this$resultValue.equals(other$resultValue))
            return false;
        return true;
    }


    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tag = this.getTag();
        // A null field adds 43 in place of a hash. For example, with every field null the result
        // goes 1*59+43=102, then 102*59+43=6061, and so on for five steps.
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        final Object $resultCode = this.getResultCode();
        result = result * PRIME + ($resultCode == null ? 43 : $resultCode.hashCode());
        final Object $lat = this.getLat();
        result = result * PRIME + ($lat == null ? 43 : $lat.hashCode());
        final Object $lng = this.getLng();
        result = result * PRIME + ($lng == null ? 43 : $lng.hashCode());
        final Object $resultValue = this.getResultValue();
        result = result * PRIME + ($resultValue == null ? 43 : $resultValue.hashCode());
        return result;
    }
}
