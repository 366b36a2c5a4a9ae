/*
 * Queues SMS messages on one instance's SmsInterface and sends them over secure mode, optionally
 * through an HTTP proxy. Callers add messages, then call sendMessageQueue. The static checkReplies
 * opens its own connection to fetch replies. Exceptions become false or null instead of
 * propagating.
 */
package au.com.priritra.messagemedia;

import au.com.m4u.smsapi.SmsInterface;
import au.com.m4u.smsapi.SmsReplyList;

public class MessageMedia {

	/**
	 * Queued messages persist here across calls until a send completes.
	 */
	private SmsInterface si = new SmsInterface(2);
	
	public void addMessageToQueue(String recipientNumber, String messageText, long messageID) {
		
		si.addMessage(recipientNumber, messageText, messageID, 0, (short)168, false);
		
	}
	
	public boolean sendMessageQueue(String messageMediaUsername, String messageMediaPassword, String systemProxyName, String systemProxyPort) {
		
		//set si config
		
		si.useSecureMode(true);
		
		try {
			
			// The proxy is set only when name and port are both non-empty; a non-numeric port
			// throws NumberFormatException, caught below, so the method returns false.
			if (!(systemProxyName == null) && !systemProxyName.equals("") && !(systemProxyPort == null) && !systemProxyPort.equals("")) {
				si.setHttpProxy(systemProxyName, Integer.parseInt(systemProxyPort));
			}
			
			boolean connect = si.connect(messageMediaUsername, messageMediaPassword, true);
			

			if(connect) {
				si.sendMessages();
				// Reached only after sendMessages returns, so a failed connect or a throwing send
				// leaves the queue intact.
				si.clearMessages();
			}
			return connect;
			
		}catch(Exception ex) {
			return false;
		}
		
	}
	
	public static SmsReplyList checkReplies(String messageMediaUsername, String messageMediaPassword, String systemProxyName, String systemProxyPort) {
		
		// A fresh interface, unrelated to any instance's queue.
		SmsInterface si = new SmsInterface(2);
		
		si.useSecureMode(true);
		SmsReplyList srl = null;

		try {
			
			if (!(systemProxyName == null) && !systemProxyName.equals("") && !(systemProxyPort == null) && !systemProxyPort.equals("")) {
				si.setHttpProxy(systemProxyName, Integer.parseInt(systemProxyPort));
			}
			
			boolean connect = si.connect(messageMediaUsername, messageMediaPassword, true);
						
			if(connect) {				
				srl = si.checkReplies();
			}else {
				// Null covers both a failed connect and an exception.
				return null;
				
			}
			
		}catch(Exception ex) {
			return null;
		}
		
		return srl;
	}
	
}
