/*
 * Plain data holder pairing an entry element with its scene for one card.
 */
package com.evrotro.flutter_ks.model;

import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsScene;

public class EntryCardModel {
    public long posId;
    public KsEntryElement mEntryElement;
    public KsScene mScene;
}
