// Stand-in for the app's backend API server (see ApiServer): reads a multipart/form-data body,
// the form the app's RequestParams sends its body and file parameters in.
package apiserver;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

final class Multipart {

    /**
     * One file part: its field name, the file name the client gave, its media type and bytes.
     */
    static final class Upload {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private Multipart() {
    }

    /**
     * Hands every part of body to call: a part with a file name as a file, any other as a value.
     */
    static void parse(byte[] body, String contentType, Call call) throws UnsupportedEncodingException {
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes("ISO-8859-1");
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes("ISO-8859-1");
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            pos += delimiter.length;
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') {
                return;
            }
            pos += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes("ISO-8859-1"), pos);
            if (headersEnd < 0) {
                return;
            }
            String headers = new String(body, pos, headersEnd - pos, "UTF-8");
            int contentStart = headersEnd + 4;
            int contentEnd = indexOf(body, nextDelimiter, contentStart);
            if (contentEnd < 0) {
                return;
            }
            String name = null;
            String fileName = null;
            String type = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    fileName = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            byte[] content = Arrays.copyOfRange(body, contentStart, contentEnd);
            if (name != null) {
                if (fileName != null) {
                    call.files.put(name, new Upload(fileName, type, content));
                } else {
                    call.add(name, new String(content, "UTF-8"));
                }
            }
            pos = contentEnd + 2; // to the "--boundary" after the CRLF
        }
    }

    /**
     * The value of name=value or name="value" in a header line, or null; "name" does not match
     * "filename".
     */
    static String headerParam(String header, String name) {
        if (header == null) {
            return null;
        }
        for (String part : header.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq > 0 && p.substring(0, eq).trim().equalsIgnoreCase(name)) {
                String value = p.substring(eq + 1).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
