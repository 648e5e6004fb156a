package futures;

/** One entry of a PendingResult's listener list. */
public class ResultListener {
}
