// Stand-in for the m4u SMS API, which no registry serves. Gateway: folder smsapi.dir;
// USER/password holds the password, USER/sent gets NUMBER<TAB>ID<TAB>TEXT lines, USER/replies a reply a line.
package au.com.m4u.smsapi;

import java.nio.file.*;
import java.util.*;

public class SmsInterface {

	private List<String> messages = new ArrayList<>();
	private Path account;

	public SmsInterface(int version) {
	}

	public void useSecureMode(boolean secure) {
	}

	public void setHttpProxy(String name, int port) {
	}

	public void addMessage(String number, String text, long id, int delay, short validity, boolean deliveryReport) {
		messages.add(number + "\t" + id + "\t" + text);
	}

	public boolean connect(String user, String password, boolean secure) throws Exception {
		account = Paths.get(System.getProperty("smsapi.dir"), user);
		return Files.readAllLines(account.resolve("password")).contains(password);
	}

	public void sendMessages() throws Exception {
		Files.write(account.resolve("sent"), messages, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}

	public void clearMessages() {
		messages.clear();
	}

	public SmsReplyList checkReplies() throws Exception {
		SmsReplyList replies = new SmsReplyList();
		replies.addAll(Files.readAllLines(account.resolve("replies")));
		return replies;
	}
}
