package melnotro.statistics;

import java.util.List;

/**
 * Declares chained setters for a text ID, primary and secondary integer ID lists, a title and a
 * subtitle, each returning the builder.
 */
public interface ListAndTextModelBuilder {
    ListAndTextModelBuilder setIdText(CharSequence charSequence);

    ListAndTextModelBuilder setPrimaryIds(List<Integer> list);

    ListAndTextModelBuilder setSecondaryIds(List<Integer> list);

    ListAndTextModelBuilder setSubtitle(String str);

    ListAndTextModelBuilder setTitle(String str);
}
