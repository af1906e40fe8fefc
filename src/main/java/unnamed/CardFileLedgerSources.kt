package unnamed

// What CardFileRepository.syncEntry takes (standing nowhere; written from that call): a card file
// on the phone, under its card's type, and the server's ids for it.

/** A card file kept on the phone: its card's type, the file's SN and name on the card. */
class KeyboardChannel(val card: Card, val fileSn: Int?, val fileName: String?) {
    class Card(val cardType: String?)
}

/** The server's ids of a card file; a null id keeps the one stored. */
class ServerCard(val instrId: String?, val trackId: String?)
