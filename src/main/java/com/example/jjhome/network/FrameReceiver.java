package com.example.jjhome.network;

/** Part of StreamManager; received frames reach the players straight from the P2P readers, so it holds nothing. */
public class FrameReceiver {
}
