/*
 * A letter followed by one emoji is three chars but counts 2; an unpaired surrogate counts as one.
 */
package com.solratix.photo.cut.out.waterreflection.textviews;

/**
 * Counts the characters of a text as the reader sees them: a character outside the basic plane
 * (an emoji, say) is one, where CharSequence.length() counts its two chars.
 */
class CharacterCounter {
    static long count(CharSequence s) {
        return Character.codePointCount(s, 0, s.length());
    }
}
