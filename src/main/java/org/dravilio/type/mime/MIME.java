/*
 * Holds a media type as four parts, type1/type2 plus an optional subtype1/subtype2 parameter,
 * parsed from and rendered as text like "text/plain; subtype=a/b". parseMIME splits on ";" and
 * "/", lowercases the parts, skips a charset parameter and rejects other shapes with
 * IllegalArgumentException. Constructors, clone and equals build instances through parseMIME or
 * the setters.
 */
package org.dravilio.type.mime;

import elreren.lang.StringPlayer;

import org.dravilio.third.apache.commons.lang.builder.EqualsBuilderx;

public class MIME implements Cloneable {

    protected MIME() {
        super();
    }
    /**
     * Malformed text throws IllegalArgumentException; text that trims to empty gives all-empty
     * parts.
     */
    public MIME(String mime) {
        this(parseMIME(mime));
    }
    /**
     * A null or short array leaves the remaining parts empty; elements past the fourth are
     * ignored.
     */
    public MIME(String[] types) {
        if (types != null) {
            if (types.length > 0) {
                setType1(types[0]);
            }
            if (types.length > 1) {
                setType2(types[1]);
            }
            if (types.length > 2) {
                setSubtype1(types[2]);
            }
            if (types.length > 3) {
                setSubtype2(types[3]);
            }
        }
    }
    public MIME(String type1,String type2,String subtype1,String subtype2) {
        setType1(type1);
        setType2(type2);
        setSubtype1(subtype1);
        setSubtype2(subtype2);
    }

    //type/subtype  
    //type1/type2; subtype=subtype1/subtype2 
    protected String type1 = "";
    protected String type2 = "";
    protected String subtype1 = "";
    protected String subtype2 = "";

    public String getType1() {
        return type1;
    }
    /**
     * Setters trim and clear cache_toString but, unlike parseMIME, do not lowercase.
     */
    public void setType1(String type1) {
        this.type1 = StringPlayer.Transformer.trim(type1);
        cache_toString = null;
    }

    public String getType2() {
        return type2;
    }
    public void setType2(String type2) {
        this.type2 = StringPlayer.Transformer.trim(type2);
        cache_toString = null;
    }

    public String getSubtype1() {
        return subtype1;
    }
    public void setSubtype1(String subtype1) {
        this.subtype1 = StringPlayer.Transformer.trim(subtype1);
        cache_toString = null;
    }

    public String getSubtype2() {
        return subtype2;
    }
    public void setSubtype2(String subtype2) {
        this.subtype2 = StringPlayer.Transformer.trim(subtype2);
        cache_toString = null;
    }
    @Override
    public Object clone() {
        return new MIME(this.type1,this.type2,this.subtype1,this.subtype2);
    }


    /**
     * A String argument is parsed first, so a malformed string throws IllegalArgumentException
     * instead of returning false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        MIME realo = null;
        if (obj instanceof MIME) {
            realo = (MIME)obj;
        } else if (obj instanceof String){
            realo = new MIME((String)obj);
        } else {
            return false;
        }
        EqualsBuilderx builder = new EqualsBuilderx();
        builder.appendIgnoreCase(this.type1, realo.type1);
        builder.appendIgnoreCase(this.type2, realo.type2);
        builder.appendIgnoreCase(this.subtype1, realo.subtype1);
        builder.appendIgnoreCase(this.subtype2, realo.subtype2);
        return builder.isEquals();
    }

    /**
     * Hashes the lowercased rendering, so parts that differ only in case hash alike.
     */
    @Override
    public int hashCode() {
        //ignorecase
        return toString().toLowerCase().hashCode();
    }
    private String cache_toString = null;
    @Override
    public String toString() {
        if (cache_toString != null) {
            return cache_toString;
        }
        // Rendering re-trims each part and writes it back into the field. An empty type1 renders
        // as "" whatever the other parts hold.
        type1 = StringPlayer.Transformer.trim(type1);
        if (type1.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(type1);
        type2 = StringPlayer.Transformer.trim(type2);
        if (type2.length() > 0) {
            sb.append('/').append(type2);
        }
        subtype1 = StringPlayer.Transformer.trim(subtype1);
        // Example: parts "text", "", "a", "" render "text; subtype=a"; an empty subtype1 drops the
        // parameter even when subtype2 is set.
        if (subtype1.length() == 0) {//subtype ignore
            return sb.toString();
        }
        sb.append("; subtype=").append(subtype1);
        subtype2 = StringPlayer.Transformer.trim(subtype2);
        if (subtype2.length() > 0) {
            sb.append('/').append(subtype2);
        }
        return sb.toString();
    }

    /**
     * Fills to_mime, or a new instance when it is null, through the setters; a parse error throws
     * before any part changes.
     */
    public static final MIME parseMIME(String mime,MIME to_mime) {
        String[] rv = parseMIME(mime);
        if (to_mime == null) {
            to_mime = new MIME();
        }
        to_mime.setType1(rv[0]);
        to_mime.setType2(rv[1]);
        to_mime.setSubtype1(rv[2]);
        to_mime.setSubtype2(rv[3]);
        return to_mime;
    }

    /**
     * Example: "Text/Plain; subtype=A/B" gives {"text","plain","a","b"}.
     */
    public static final String[] parseMIME(String mime) {
        String[] rv = new String[]{"","","",""};//t1,t2,s1,s2
        mime = StringPlayer.Transformer.trim(mime);
        if (mime.length() == 0) {
            return rv;
        }
        // split drops trailing empty pieces, so "text/plain;" parses like "text/plain", while
        // "a;b;c" is rejected.
        String[] t_subt = mime.split(";");
        if (t_subt.length > 2) {
            throw new IllegalArgumentException("MIME格式不合法："+mime);
        }
        t_subt[0] = t_subt[0].trim();
        if (t_subt[0].length() == 0) {
            throw new IllegalArgumentException("MIME格式不合法："+mime);
        }
        // "/plain" is rejected, while "text/" keeps type2 empty because split drops the trailing
        // piece.
        String[] ts = t_subt[0].split("/");
        if (ts.length > 2) {
            throw new IllegalArgumentException("MIME格式不合法："+mime);
        }
        ts[0] = ts[0].trim();
        if (ts[0].length() == 0) {
            throw new IllegalArgumentException("MIME格式不合法："+mime);
        }
        rv[0] = ts[0].toLowerCase();
        if (ts.length > 1) {
            ts[1] = ts[1].trim();
            if (ts[1].length() > 0) {
                rv[1] = ts[1].toLowerCase();
            }
        }
        if (t_subt.length == 1) {
            return rv;
        }
        t_subt[1] = t_subt[1].trim();
        // Needs more than eight characters, so a bare "charset=" falls through to the subtype=
        // check and is rejected.
        if (t_subt[1].length() > 8 
            && t_subt[1].substring(0, 8).equalsIgnoreCase("charset=") ) {
            //charset=gbk
            return rv;
        }
        String[] subts = t_subt[1].split("/");
        if (subts.length > 2) {
            throw new IllegalArgumentException("MIME格式不合法："+mime);
        }
        subts[0] = subts[0].trim().toLowerCase();
        if (subts[0].length() == 0) {
            throw new IllegalArgumentException("MIME格式不合法："+mime);
        }
        // Lowercasing first lets "SubType=" match; nothing after the "=" leaves subtype1 empty.
        if (! subts[0].startsWith("subtype=")) {
            throw new IllegalArgumentException("MIME格式不合法："+mime);
        }
        rv[2] = subts[0].substring(8);
        if (subts.length > 1) {
            subts[1] = subts[1].trim().toLowerCase();
            if (subts[1].length() > 0) {
                rv[3] = subts[1];
            }
        }
        return rv;
    }

}
