/*
 * Parses a multipart request with commons-fileupload and flattens up to paramcount parts into a
 * Hashtable keyed by field name. Text fields are decoded with the request encoding, or UTF-8 when
 * none is set. File fields are stored as byte arrays. A parse failure becomes an IOException that
 * carries only the message.
 */
package melveTra.dravilio.net.request;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.DiskFileUpload;
import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;

/**
 * 解码multipart/form-data请求：文本字段为其字符串值，文件字段为其字节，
 * 文件名另存于“字段名FileName”下。最多解码paramcount个部分。
 */
public class SimpleUploadRequestDecoder {

	/** 文件字段的文件名所在键的后缀 */
	public static final String FileNameSuffix = "FileName";

	public static Hashtable<String, Object> Decode(HttpServletRequest request, int paramcount) throws IOException {
		Hashtable<String, Object> rv = new Hashtable<String, Object>();
		List<?> items;
		try {
			DiskFileUpload upload = new DiskFileUpload();
			// With the header encoding set, field and file names use the same charset as the
			// request body.
			if (request.getCharacterEncoding() != null) upload.setHeaderEncoding(request.getCharacterEncoding());
			items = upload.parseRequest(request);
		} catch (FileUploadException e) {
			throw new IOException(e.getMessage());
		}
		String encoding = request.getCharacterEncoding() == null ? "UTF-8" : request.getCharacterEncoding();
		int count = 0;
		// The count rises for every part. With paramcount 2 and three parts only the first two are
		// kept, and with 0 or less the table stays empty.
		for (Iterator<?> it = items.iterator(); it.hasNext() && count < paramcount; count++) {
			FileItem item = (FileItem) it.next();
			if (item.isFormField()) {
				// When a field name repeats, the later part replaces the earlier one.
				rv.put(item.getFieldName(), item.getString(encoding));
			} else {
				rv.put(item.getFieldName(), item.get());
				// Example: field "doc" with file "a.txt" yields doc mapped to the bytes and
				// docFileName mapped to "a.txt".
				if (item.getName() != null) rv.put(item.getFieldName() + FileNameSuffix, item.getName());
			}
			// Each kept item's temporary storage is released once its value has been copied out.
			item.delete();
		}
		return rv;
	}
}
