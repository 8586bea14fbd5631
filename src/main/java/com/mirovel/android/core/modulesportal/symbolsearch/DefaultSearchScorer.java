/*
 * Ranks how well one symbol matches a search query and returns the integer value of a
 * SymbolSearchItem.Priority. A first chain tests the whole normalized query against the symbol's
 * code and description, its group name and its underlying symbol, and keeps the first rule that
 * hits. When split terms are given, a second chain tests two terms at once across those same
 * fields, and any hit there replaces the first result. The helpers that take a symbol test both
 * its search variant and its display variant of a code or description, and skip the optional
 * variants when they are empty.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.core.configuration.model.Symbol;

import d.a.a.a.y.text.StringUtils;

public class DefaultSearchScorer implements SearchScorer {
    /**
     * True only when the text holds both terms; terms must have at least two entries because
     * indexes 0 and 1 are read.
     */
    private boolean containsBoth(String text, String[] searchTexts) {
        return text.contains(searchTexts[0]) && text.contains(searchTexts[1]);
    }

    /**
     * Substring match against the search code or the display code, with each side skipped when it
     * is empty, so a symbol with no codes never matches.
     */
    private boolean matchesCode(Symbol r, String text) {
        return (StringUtils.isNotEmpty(r.getSearchCode()) && r.getSearchCode().contains(text)) ||
                (StringUtils.isNotEmpty(r.getSearchDisplayCode()) && r.getSearchDisplayCode().contains(text));
    }

    /**
     * Unlike matchesCode, the search description is tested with no emptiness check, so it must not
     * be null; only the display description is optional.
     */
    private boolean matchesDescription(Symbol r, String text) {
        return r.getSearchDescription().contains(text) ||
                (StringUtils.isNotEmpty(r.getSearchDisplayDescription()) && r.getSearchDisplayDescription().contains(text));
    }

    /**
     * True when one term sits in text1 and the other in text2, in either order; for example terms
     * {"AB","XY"} with text1 "XYZ" and text2 "ABC" match through the second clause.
     */
    private boolean containsAcross(String text1, String text2, String[] searchTexts) {
        return (text1.contains(searchTexts[0]) && text2.contains(searchTexts[1])) || (text1.contains(searchTexts[1]) && text2.contains(searchTexts[0]));
    }

    /**
     * Whole-string equality with either code variant, which is the first test in the whole-query
     * chain.
     */
    private boolean equalsCode(Symbol r, String text) {
        return (StringUtils.isNotEmpty(r.getSearchCode()) && r.getSearchCode().equals(text)) ||
                (StringUtils.isNotEmpty(r.getSearchDisplayCode()) && r.getSearchDisplayCode().equals(text));
    }

    /**
     * True when the text holds at least one of the first two terms.
     */
    private boolean containsAny(String text, String[] searchTexts) {
        return text.contains(searchTexts[0]) || text.contains(searchTexts[1]);
    }

    /**
     * Prefix match on either code variant, with empty variants skipped.
     */
    private boolean startsWithCode(Symbol r, String text) {
        return (StringUtils.isNotEmpty(r.getSearchCode()) && r.getSearchCode().startsWith(text)) ||
                (StringUtils.isNotEmpty(r.getSearchDisplayCode()) && r.getSearchDisplayCode().startsWith(text));
    }

    private boolean startsWithDescription(Symbol r, String text) {
        return r.getSearchDescription().startsWith(text) ||
                (StringUtils.isNotEmpty(r.getSearchDisplayDescription()) && r.getSearchDisplayDescription().startsWith(text));
    }

    /**
     * terms may be null, and then only the whole-query chain runs; nGramLength is the shortest
     * query length that gets scored at all.
     */
    @Override
    public int calculatePriority(String normalizedQuery, String[] terms, Symbol symbol, Symbol underlyingSymbol, Group group, int nGramLength) {
        SymbolSearchItem.Priority priority = SymbolSearchItem.Priority.NONE;
        // A null query, or one shorter than nGramLength, scores NONE; for example with nGramLength
        // 2 a one-letter query returns NONE before any field is read.
        if (normalizedQuery == null || normalizedQuery.length() < nGramLength) {
            return priority.getValue();
        }

        String symbolCode = symbol.getSearchCode();
        String symbolDescription = symbol.getSearchDescription();
        String groupName = group.getSearchName();
        String symbolDisplayCode = symbol.getSearchDisplayCode();
        String symbolDisplayDescription = symbol.getSearchDisplayDescription();
        // A missing underlying symbol becomes empty strings, and the underlying-symbol rules below
        // use those empty strings as their guard.
        String securityUnderlyingCode = Symbol.isEmpty(underlyingSymbol) ? "" : underlyingSymbol.getSearchCode();
        String securityUnderlyingDescription = Symbol.isEmpty(underlyingSymbol) ? "" : underlyingSymbol.getSearchDescription();


        // For BIST symbols the serial code's search name is appended to the group name, so the
        // group-name tests can also match the serial code.
        if (Group.BIST.equals(group)) {
            groupName = groupName + SerialCode.fromSerialCode(symbol.getSerialCode()).getSearchName();
        }

        // Ordered cascade: only the first matching branch sets the priority, so moving a branch
        // changes which match kind a symbol gets.
        if (equalsCode(symbol, normalizedQuery)) {
            priority = SymbolSearchItem.Priority.EXACT_MATCH;

        } else if (startsWithCode(symbol, normalizedQuery)) {
            priority = SymbolSearchItem.Priority.STARTS_WITH_CODE;

        } else if (startsWithDescription(symbol, normalizedQuery)) {
            priority = SymbolSearchItem.Priority.STARTS_WITH_DESC;

        } else if (matchesCode(symbol, normalizedQuery)) {
            priority = SymbolSearchItem.Priority.CONTAINS_CODE;

        } else if (matchesDescription(symbol, normalizedQuery)) {
            priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION;

        } else if (groupName.contains(normalizedQuery)) {
            priority = SymbolSearchItem.Priority.CONTAINS_GROUP;

        } else if (StringUtils.isNotEmpty(securityUnderlyingCode) && startsWithCode(underlyingSymbol, normalizedQuery)) {
            priority = SymbolSearchItem.Priority.STARTS_WITH_UNDERLYING_SECURITY_CODE;

        } else if (StringUtils.isNotEmpty(securityUnderlyingCode) && startsWithDescription(underlyingSymbol, normalizedQuery)) {
            priority = SymbolSearchItem.Priority.STARTS_WITH_UNDERLYING_SECURITY_DESCRIPTION;

        } else if (StringUtils.isNotEmpty(securityUnderlyingCode) && matchesCode(underlyingSymbol, normalizedQuery)) {
            priority = SymbolSearchItem.Priority.CONTAINS_UNDERLYING_SECURITY_CODE;

        } else if (StringUtils.isNotEmpty(securityUnderlyingCode) && matchesDescription(underlyingSymbol, normalizedQuery)) {
            priority = SymbolSearchItem.Priority.CONTAINS_UNDERLYING_SECURITY_DESCRIPTION;

        } else if (groupName.contains(normalizedQuery)) {
            priority = SymbolSearchItem.Priority.CONTAINS_GROUP;
        }


        // Two-term cascade: any hit here overwrites the priority found above, and no hit leaves
        // that priority unchanged.
        if (terms != null) {
            // Each match kind is checked on the search fields first and then on the display
            // fields, and both give the same priority.
            if (containsAcross(symbolCode, groupName, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_CODE_AND_GROUP;
            } else if (containsAcross(symbolDisplayCode, groupName, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_CODE_AND_GROUP;

            } else if (containsAcross(symbolCode, symbolDescription, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_CODE_AND_DESCRIPTION;
            } else if (containsAcross(symbolDisplayCode, symbolDisplayDescription, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_CODE_AND_DESCRIPTION;


            } else if (containsBoth(symbolDescription, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_BOTH;
            } else if (containsBoth(symbolDisplayDescription, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_BOTH;


            } else if (containsAcross(symbolDescription, groupName, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_AND_GROUP;

            } else if (containsAcross(symbolDisplayDescription, groupName, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_AND_GROUP;

            } else if (StringUtils.isNotEmpty(securityUnderlyingCode) && containsAcross(securityUnderlyingCode, groupName, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_GROUP_AND_UNDERLYING_SECURITY_CODE;


            } else if (StringUtils.isNotEmpty(securityUnderlyingDescription) && containsAcross(securityUnderlyingDescription, groupName, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_GROUP_AND_UNDERLYING_SECURITY_DESC;


            } else if (containsAny(symbolCode, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_CODE_SINGLE;
            } else if (containsAny(symbolDisplayCode, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_CODE_SINGLE;
            } else if (containsBoth(groupName, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_GROUP_BOTH;


            } else if (containsAny(symbolDescription, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_SINGLE;
            } else if (containsAny(symbolDisplayDescription, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_DESCRIPTION_SINGLE;

            } else if (containsAny(groupName, terms)) {
                priority = SymbolSearchItem.Priority.CONTAINS_GROUP_SINGLE;
            }
        }

        return priority.getValue();
    }
}
