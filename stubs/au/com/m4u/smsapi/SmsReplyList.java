// Stand-in for the m4u SMS API, which no registry serves: a list of replies.
package au.com.m4u.smsapi;

public class SmsReplyList extends java.util.ArrayList<String> {
}
