package unnamed;

/** The payment service's result string: resultStatus={..};memo={..};result={k="v"&...}. */
public class PayResult {
    private final String result;

    public PayResult(String answer) {
        int start = answer.indexOf("result={");
        result = start < 0 ? "" : answer.substring(start + "result={".length(), answer.lastIndexOf('}'));
    }

    /** 1 when the result is not for the merchant whose key the channel holds (its partner differs), else 0. */
    public int verify(String key) {
        return result.length() > 0 && !result.contains("partner=\"" + key + "\"") ? 1 : 0;
    }
}
