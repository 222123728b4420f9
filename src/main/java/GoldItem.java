/**
 * Takes a paid purchase: SendMessageItem calls setGold once the SMS has been sent.
 */
interface GoldItem {
    void setGold();
}
