package com.solratix.photo.cut.out.waterreflection.textviews;

/**
 * Four callbacks: three take a TextItem, and onDismiss takes no argument.
 */
public interface TextItemListener {
    public void onItemAdded(final TextItem item);
    public void onItemRemoved(final TextItem item);
    public void onClick(final TextItem item);
    public void onDismiss();
}
