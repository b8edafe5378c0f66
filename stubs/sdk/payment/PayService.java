/*
 * Stand-in for the payment service's client SDK, which is not rebuilt. pay() answers as the service
 * does for an order left unpaid (resultStatus={6001}, no result). Only a test's own call of
 * answerNext() makes the next pay() give another answer, a paid one for instance.
 */
package payment;

public final class PayService {
    private static String next;

    private PayService() {
    }

    /** For tests: the answer of the next pay() only. */
    public static synchronized void answerNext(String result) {
        next = result;
    }

    /** Pays the order that orderInfo describes; the service's result string. */
    public static synchronized String pay(String orderInfo) {
        String answer = next != null ? next : "resultStatus={6001};memo={};result={}";
        next = null;
        return answer;
    }
}
