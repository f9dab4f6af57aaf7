/*
 * Immutable key/value attribute whose equality, hashing and text form depend on key and value
 * only.
 */
package com.android.launcher3;

public final class CustomAttribute extends AttributeHolder.Attribute {
    public final String key;
    public final String value;

    public CustomAttribute(String str, String str2, Object builder) {
        this.key = str;
        this.value = str2;
    }

    @Override // com.android.launcher3.AttributeHolder.Attribute
    public String getKey() {
        return this.key;
    }

    @Override // com.android.launcher3.AttributeHolder.Attribute
    public String getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any AttributeHolder.Attribute through its getters. So an instance of
        // another Attribute subclass with the same key and value counts as equal to this one.
        if (!(obj instanceof AttributeHolder.Attribute)) {
            return false;
        }
        AttributeHolder.Attribute attribute = (AttributeHolder.Attribute) obj;
        if (this.key.equals(attribute.getKey()) && this.value.equals(attribute.getValue())) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the key and value hashes with the multiplier 1000003, so pairs with equal keys
        // and values get equal hash codes.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        // Builds the text form CustomAttribute{key=..., value=...} from both fields.
        StringBuilder sb = StringHelper.newBuilder("CustomAttribute{key=");
        sb.append(this.key);
        sb.append(", value=");
        return StringHelper.appendTwo(sb, this.value, "}");
    }
}
