/*
 * A JSON-mapped model of a drama series, whose fastjson field names match the Java names. It holds
 * descriptive text, an episode count in total, a finished or unfinished status and the episode
 * position in current. copy builds a new instance that shares the source's data but restarts
 * current at 1.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.vipgift.StringDecoder;

public class Drama {


    /**
     * The status values stored in the status field, which starts as unfinished unless the JSON
     * supplies a value.
     */
    public static final int STATUS_UNFINISHED = 0;

    public static final int STATUS_FINISHED = 1;

    @JSONField(name = "id")
    public long id;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "coverImage")
    public String coverImage;
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "desc")
    public String desc;

    @JSONField(name = "scriptName")
    public String scriptName;

    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;

    /**
     * Typed as Object so any value can be carried through unchanged; copy passes the same
     * reference along.
     */
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;

    @JSONField(name = "status")
    public int status = STATUS_UNFINISHED;

    /**
     * Starts at 1, and copy always resets it to 1 no matter what the source holds.
     */
    @JSONField(name = "current")
    public int current = 1;


    /**
     * Makes a field-by-field copy: Strings and csjDPDrama are shared by reference rather than
     * duplicated, and current becomes 1. For example, a source with current 5 and total 20 gives a
     * copy with current 1 and total 20. A null argument throws NullPointerException.
     */
    public static Drama copy(Drama temp){
        Drama dramaDetailBean=new Drama();
        dramaDetailBean.id=temp.id;
        dramaDetailBean.title=temp.title;
        dramaDetailBean.coverImage=temp.coverImage;
        dramaDetailBean.status=temp.status;
        dramaDetailBean.total=temp.total;
        dramaDetailBean.current = 1;
        dramaDetailBean.type = temp.type;
        dramaDetailBean.desc = temp.desc;
        dramaDetailBean.scriptName = temp.scriptName;
        dramaDetailBean.scriptAuthor = temp.scriptAuthor;
        dramaDetailBean.csjDPDrama = temp.csjDPDrama;
        return dramaDetailBean;
    }

    @Override
    public String toString() {
        // Joins decoded label fragments with the field values, quoting the text fields. csjDPDrama
        // is left out of the output, and null fields print as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + title + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + status +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + total +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + current +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + type + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor +
                '\'' +
                '}';
    }

}
