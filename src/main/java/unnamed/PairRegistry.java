/*
 * Builds five fixed FlowAdapter constants once, during class initialization, each pairing a
 * reducer with a finishing step.
 */
package unnamed;

public final class PairRegistry {
    public static final FlowAdapter FIFTH_PAIR;
    public static final FlowAdapter FIRST_PAIR;
    public static final FlowAdapter FOURTH_PAIR;
    public static final FlowAdapter SECOND_PAIR;
    public static final FlowAdapter THIRD_PAIR;

    static {
        // The first three pairs use matching reducer and finisher classes. The fourth finishes
        // with a list-to-pair converter, and the fifth with a UrlOrStateMapper created with kind
        // code 1.
        FirstReducer firstReducer = new FirstReducer();
        FirstFinisher firstFinisher = new FirstFinisher();
        FIRST_PAIR = new FlowAdapter(firstReducer, firstFinisher);
        SecondReducer secondReducer = new SecondReducer();
        SecondFinisher secondFinisher = new SecondFinisher();
        SECOND_PAIR = new FlowAdapter(secondReducer, secondFinisher);
        ThirdReducer thirdReducer = new ThirdReducer();
        ThirdFinisher thirdFinisher = new ThirdFinisher();
        THIRD_PAIR = new FlowAdapter(thirdReducer, thirdFinisher);
        FourthReducer fourthReducer = new FourthReducer();
        ListToPairConverter listToPairConverter = new ListToPairConverter();
        FOURTH_PAIR = new FlowAdapter(fourthReducer, listToPairConverter);
        FifthReducer fifthReducer = new FifthReducer();
        UrlOrStateMapper urlOrStateMapper = new UrlOrStateMapper(1);
        FIFTH_PAIR = new FlowAdapter(fifthReducer, urlOrStateMapper);
    }
}
