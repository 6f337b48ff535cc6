/*
 * Reindents JSON text in one pass. Outside string literals, each opening bracket and comma starts
 * a new line indented by the nesting depth, each closing bracket starts one a level shallower, and
 * whitespace is dropped.
 */
package com.obriren;

/**
 * 把JSON字符串按层级缩进，方便在日志中查看
 */
public class UUJsonFormatLog {

	/**
	 * @param json   要格式化的JSON，null时返回"null"
	 * @param indent 每一层的缩进
	 */
	public static String formatJson(String json, String indent) {
		if (json == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder();
		int level = 0;
		boolean inString = false;
		for (int i = 0; i < json.length(); i++) {
			char c = json.charAt(i);
			if (inString) {
				sb.append(c);
				// A backslash inside a string copies the next character too, so an escaped quote
				// such as \" does not end the string.
				if (c == '\\' && i + 1 < json.length()) {
					sb.append(json.charAt(++i));
				} else if (c == '"') {
					inString = false;
				}
				continue;
			}
			switch (c) {
			case '"':
				inString = true;
				sb.append(c);
				break;
			case '{':
			case '[':
				sb.append(c);
				newLine(sb, ++level, indent);
				break;
			case '}':
			case ']':
				newLine(sb, --level, indent);
				sb.append(c);
				break;
			case ',':
				sb.append(c);
				newLine(sb, level, indent);
				break;
			case ':':
				sb.append(": ");
				break;
			default:
				// Dropping whitespace here means text that is already formatted is reindented, not
				// indented twice.
				if (!Character.isWhitespace(c)) {
					sb.append(c);
				}
				break;
			}
		}
		return sb.toString();
	}

	private static void newLine(StringBuilder sb, int level, String indent) {
		sb.append('\n');
		for (int i = 0; i < level; i++) {
			sb.append(indent);
		}
	}
}
