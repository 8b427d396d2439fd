/*
 * Value holder for inline web content: the data string plus base URL, encoding, MIME type and
 * history URL. equals, hashCode and toString all cover the five fields in the same order, so two
 * instances with equal fields compare equal and hash alike.
 */
package app.webview;

import kotlin.jvm.internal.Intrinsics;

import helpers.StringBuilderUtils;

public final class WebDataContent extends WebContent {
    public final String data;
    public final String baseUrl;
    public final String encoding;
    public final String mimeType;
    public final String historyUrl;


    @Override
    public final int hashCode() {
        int hashCode = this.data.hashCode() * 31;
        String str = this.baseUrl;
        // baseUrl, mimeType and historyUrl count as 0 when null. encoding is folded in through
        // StringBuilderUtils.hashStep and data is hashed directly, and the running value is
        // multiplied by 31 between fields.
        int e = StringBuilderUtils.hashStep(this.encoding, (hashCode + (str == null ? 0 : str.hashCode())) * 31, 31);
        String str2 = this.mimeType;
        int hashCode2 = (e + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.historyUrl;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts with Data( and lists every field by name, with null fields printed as
        // null.
        StringBuilder sb = new StringBuilder("Data(data=");
        sb.append(this.data);
        sb.append(", baseUrl=");
        sb.append(this.baseUrl);
        sb.append(", encoding=");
        sb.append(this.encoding);
        sb.append(", mimeType=");
        sb.append(this.mimeType);
        sb.append(", historyUrl=");
        return StringBuilderUtils.appendStringAndChar(sb, this.historyUrl, ')');
    }

    public WebDataContent(String data, String baseUrl, String encoding, String mimeType, String historyUrl) {
        super();
        // Only encoding is rejected when null; the other four fields accept null.
        Intrinsics.checkNotNullParameter(encoding, "encoding");
        this.data = data;
        this.baseUrl = baseUrl;
        this.encoding = encoding;
        this.mimeType = mimeType;
        this.historyUrl = historyUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebDataContent)) {
            return false;
        }
        WebDataContent webDataContent = (WebDataContent) other;
        // areEqual is null-safe, so two null fields count as equal.
        return Intrinsics.areEqual(this.data, webDataContent.data) && Intrinsics.areEqual(this.baseUrl, webDataContent.baseUrl) && Intrinsics.areEqual(this.encoding, webDataContent.encoding) && Intrinsics.areEqual(this.mimeType, webDataContent.mimeType) && Intrinsics.areEqual(this.historyUrl, webDataContent.historyUrl);
    }
}
