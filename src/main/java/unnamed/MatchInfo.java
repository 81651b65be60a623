/*
 * Holds data that fastjson binds from the JSON names on the annotations. toString writes the three
 * fields between decoded labels, quotes owner and testName, and closes with a brace.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import com.syvetor.vipgift.StringDecoder;

public class MatchInfo {
    @JSONField(name = "isMatch")
    public int isMatch;
    @JSONField(name = "owner")
    public String owner;
    @JSONField(name = "testName")
    public String testName;

    /**
     * A null owner or testName is written as the text null inside the quotes.
     */
    @Override public String toString() {
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.isMatch);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.owner).append('\'');
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.testName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
