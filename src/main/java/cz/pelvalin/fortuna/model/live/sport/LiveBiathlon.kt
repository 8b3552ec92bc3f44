package cz.pelvalin.fortuna.model.live.sport

/**
 * Biathlon live data: the common live match fields only.
 */
class LiveBiathlon : LiveMatch()
