/*
 * Tests queued sending and reply checks against a temporary folder whose per-user files act as the
 * gateway account.
 */
package au.com.priritra.messagemedia;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MessageMediaTest {

	@Rule
	public TemporaryFolder gateway = new TemporaryFolder();

	@Test
	public void sendsQueueOnceAndChecksReplies() throws Exception {
		Path user = gateway.newFolder("me").toPath();
		Files.write(user.resolve("password"), asList("pw"));
		Files.write(user.resolve("replies"), asList("ok"));
		// Must precede any send so the account resolves under this temporary root.
		System.setProperty("smsapi.dir", gateway.getRoot().getPath());
		MessageMedia mm = new MessageMedia();
		mm.addMessageToQueue("0400", "hi", 1);
		mm.addMessageToQueue("0411", "yo", 2);
		assertTrue(mm.sendMessageQueue("me", "pw", "proxy", ""));
		// A repeat send must write nothing more to sent, as the assertion below shows.
		mm.sendMessageQueue("me", "pw", "proxy", "");
		mm.addMessageToQueue("0422", "no", 3);
		// A non-numeric port, then a wrong password, are each expected to fail, leaving 0422
		// unsent.
		assertFalse(mm.sendMessageQueue("me", "pw", "proxy", "port"));
		assertFalse(mm.sendMessageQueue("me", "wrong", null, null));
		assertEquals(asList("0400\t1\thi", "0411\t2\tyo"), Files.readAllLines(user.resolve("sent")));
		assertEquals(asList("ok"), MessageMedia.checkReplies("me", "pw", null, null));
		assertNull(MessageMedia.checkReplies("me", "wrong", null, null));
		assertNull(MessageMedia.checkReplies("me", "pw", "proxy", "port"));
	}
}
