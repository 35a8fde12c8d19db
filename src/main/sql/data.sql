-- Sample content of data.db (made-up lines, not scripture). Tables and columns are the ones the
-- queries of database/DBManager.java, modern/manager/DatabaseManager.kt and modern/reading/model/*Query.kt read.
-- Gurmukhi and Punjabi are in the ASCII form the app's Gurmukhi font shows; *Uni columns are Unicode.
-- FirstLetterStr / PunjabiFirstLetter: ",ddd,ddd," = zero-padded char code of each word's first letter
-- (FormatUtils.toAscii); MainLetters: words without vowel signs; FirstLetterEng / EnglishFirstLetter /
-- SpanishFirstLetter: first letters of the transliteration / translation words.

CREATE TABLE Source (SourceID TEXT PRIMARY KEY, UniqueID INTEGER, SourceGurmukhi TEXT, SourceUnicode TEXT, SourceEnglish TEXT);
CREATE TABLE Writer (WriterID INTEGER PRIMARY KEY, WriterEnglish TEXT, WriterGurmukhi TEXT, WriterUnicode TEXT);
CREATE TABLE Raag (RaagID INTEGER PRIMARY KEY, RaagGurmukhi TEXT, RaagUnicode TEXT, RaagEnglish TEXT, StartID INTEGER, EndID INTEGER, RaagWithPage TEXT);
CREATE TABLE Verse (ID INTEGER PRIMARY KEY, Gurmukhi TEXT, GurmukhiUni TEXT, English TEXT, Punjabi TEXT, PunjabiUni TEXT,
  Punjabi_TA TEXT, Punjabi_MS TEXT, Punjabi_FT TEXT, Spanish TEXT, Transliteration TEXT, WriterID INTEGER, RaagID INTEGER,
  SourceID TEXT, PageNo INTEGER, LineNo INTEGER, FirstLetterStr TEXT, MainLetters TEXT, Bisram TEXT, iGurbani_bisram TEXT,
  FirstLetterEng TEXT, EnglishFirstLetter TEXT, SpanishFirstLetter TEXT, PunjabiFirstLetter TEXT, Updated TEXT);
CREATE TABLE Shabad (ShabadID INTEGER, VerseID INTEGER, Updated TEXT);
CREATE TABLE Banis_Shabad (Bani INTEGER, VerseID INTEGER, ShabadID INTEGER);
CREATE TABLE Ceremonies_Shabad (Ceremony INTEGER, VerseID INTEGER, Seq INTEGER, ShabadID INTEGER);

INSERT INTO Source VALUES ('G', 1, 'sRI gurU gRMQ swihb jI', 'ਸ੍ਰੀ ਗੁਰੂ ਗ੍ਰੰਥ ਸਾਹਿਬ ਜੀ', 'Sri Guru Granth Sahib Ji');
INSERT INTO Source VALUES ('D', 2, 'sRI dsm gRMQ', 'ਸ੍ਰੀ ਦਸਮ ਗ੍ਰੰਥ', 'Sri Dasam Granth');
INSERT INTO Source VALUES ('B', 3, 'vwrW BweI gurdws', 'ਵਾਰਾਂ ਭਾਈ ਗੁਰਦਾਸ', 'Vaaran Bhai Gurdas');
INSERT INTO Writer VALUES (0, '', '', '');
INSERT INTO Writer VALUES (1, 'Guru Nanak Dev Ji', 'gurU nwnk dyv jI', 'ਗੁਰੂ ਨਾਨਕ ਦੇਵ ਜੀ');
INSERT INTO Writer VALUES (2, 'Guru Gobind Singh Ji', 'gurU goibMd isMG jI', 'ਗੁਰੂ ਗੋਬਿੰਦ ਸਿੰਘ ਜੀ');
INSERT INTO Writer VALUES (3, 'Bhai Gurdas Ji', 'BweI gurdws jI', 'ਭਾਈ ਗੁਰਦਾਸ ਜੀ');
INSERT INTO Raag VALUES (0, '', '', '', 0, 0, '');
INSERT INTO Raag VALUES (1, 'isrI rwgu', 'ਸਿਰੀ ਰਾਗੁ', 'Sri Raag', 1, 4, 'Sri Raag - 1');
INSERT INTO Raag VALUES (2, 'rwgu Awsw', 'ਰਾਗੁ ਆਸਾ', 'Raag Asa', 5, 7, 'Raag Asa - 2');
INSERT INTO Raag VALUES (3, 'rwgu gauVI', 'ਰਾਗੁ ਗਉੜੀ', 'Raag Gauri', 11, 13, 'Raag Gauri - 2');
INSERT INTO Verse VALUES (1, 'sc nwmu sdw mn vsY ]', 'ਸਚ ਨਾਮੁ ਸਦਾ ਮਨ ਵਸੈ ॥', 'The true Name ever dwells in the mind.', 'scw nwm hmySw mn ivc vsdw hY ]', 'ਸਚਾ ਨਾਮ ਹਮੇਸ਼ਾ ਮਨ ਵਿਚ ਵਸਦਾ ਹੈ ॥', 'scw nwm sdw mn ivc rihMdw hY ]', NULL, NULL, 'El Nombre verdadero mora siempre en la mente.', 'sach naam sadaa man vasai ||', 1, 1, 'G', 1, 1, ',115,110,115,109,118,', 'sc nm sd mn vs', '2v', '2v', 'snsmv', 'ttneditm', 'envmselm', ',115,110,104,109,118,118,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (2, 'gur kI bwxI jig prgwsu ]', 'ਗੁਰ ਕੀ ਬਾਣੀ ਜਗਿ ਪਰਗਾਸੁ ॥', 'The Guru''s Word brings light to the world.', 'gurU dI bwxI sMswr ivc cwnx krdI hY ]', 'ਗੁਰੂ ਦੀ ਬਾਣੀ ਸੰਸਾਰ ਵਿਚ ਚਾਨਣ ਕਰਦੀ ਹੈ ॥', NULL, NULL, NULL, 'La Palabra del Guru ilumina el mundo.', 'gur kee baanee jag pragaas ||', 1, 1, 'G', 1, 2, ',103,107,098,106,112,', 'gr k bx jg prgs', '1y,3v', '1y,3v', 'gkbjp', 'tgwblttw', 'lpdgiem', ',103,100,098,115,118,099,107,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (3, 'hir gux gwvih dws jn ]', 'ਹਰਿ ਗੁਣ ਗਾਵਹਿ ਦਾਸ ਜਨ ॥', 'The humble servants sing the Lord''s virtues.', 'syvk jn pRBU dy gux gwauNdy hn ]', 'ਸੇਵਕ ਜਨ ਪ੍ਰਭੂ ਦੇ ਗੁਣ ਗਾਉਂਦੇ ਹਨ ॥', NULL, NULL, NULL, 'Los humildes siervos cantan las virtudes del Senor.', 'har gun gaaveh daas jan ||', 1, 1, 'G', 1, 3, ',104,103,103,100,106,', 'hr gx gvh ds jn', NULL, NULL, 'hggdj', 'thsstlv', 'lhsclvds', ',115,106,112,100,103,103,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (4, 'nwnk sB suK pwvY soie ]', 'ਨਾਨਕ ਸਭ ਸੁਖ ਪਾਵੈ ਸੋਇ ॥', 'Says Nanak, that one finds every comfort.', 'nwnk AwKdw hY auh sB suK pWdw hY ]', 'ਨਾਨਕ ਆਖਦਾ ਹੈ ਉਹ ਸਭ ਸੁਖ ਪਾਂਦਾ ਹੈ ॥', NULL, NULL, NULL, 'Dice Nanak, esa persona encuentra todo consuelo.', 'naanak sabh sukh paavai soe ||', 1, 1, 'G', 2, 1, ',110,115,115,112,115,', 'nnk sB sK pv se', '2v', '2v', 'nssps', 'sntofec', 'dnepetc', ',110,065,104,097,115,115,112,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (5, 'Awsw mnsw qij rhY ]', 'ਆਸਾ ਮਨਸਾ ਤਜਿ ਰਹੈ ॥', 'Giving up hope and craving, one stays free.', 'Aws Aqy ieCw iqAwg ky rihMdw hY ]', 'ਆਸ ਅਤੇ ਇਛਾ ਤਿਆਗ ਕੇ ਰਹਿੰਦਾ ਹੈ ॥', 'Aws qy ieCw C`f ky mukq rihMdw hY ]', NULL, NULL, 'Dejando la esperanza y el deseo, uno queda libre.', 'aasaa manasaa taj rahai ||', 1, 2, 'G', 2, 2, ',065,109,113,114,', 'As mns qj rh', '1y', '1y', 'amtr', 'guhacosf', 'dleyeduql', ',065,065,101,113,107,114,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (6, 'pRym Bgiq kw rMgu cVY ]', 'ਪ੍ਰੇਮ ਭਗਤਿ ਕਾ ਰੰਗੁ ਚੜੈ ॥', 'The colour of loving devotion takes hold.', 'ipAwr BrI BgqI dw rMg cVH jWdw hY ]', 'ਪਿਆਰ ਭਰੀ ਭਗਤੀ ਦਾ ਰੰਗ ਚੜ੍ਹ ਜਾਂਦਾ ਹੈ ॥', NULL, NULL, NULL, 'El color de la devocion amorosa se afianza.', 'prem bhagat kaa rang charrai ||', 1, 2, 'G', 2, 3, ',112,066,107,114,099,', 'pm Bgq k rg cV', NULL, NULL, 'pbkrc', 'tcoldth', 'ecdldasa', ',112,066,066,100,114,099,106,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (7, 'swD sMig mnu sIqlu hoie ]', 'ਸਾਧ ਸੰਗਿ ਮਨੁ ਸੀਤਲੁ ਹੋਇ ॥', 'In holy company the mind becomes calm.', 'swDU dI sMgq ivc mn TMFw ho jWdw hY ]', 'ਸਾਧੂ ਦੀ ਸੰਗਤ ਵਿਚ ਮਨ ਠੰਢਾ ਹੋ ਜਾਂਦਾ ਹੈ ॥', NULL, NULL, NULL, 'En la compania santa la mente se calma.', 'saadh sang man seetal hoe ||', 1, 2, 'G', 2, 4, ',115,115,109,115,104,', 'sD sg mn sql he', '2v', '2v', 'ssmsh', 'ihctmbc', 'elcslmsc', ',115,100,115,118,109,084,104,106,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (8, 'Akwl purK kw qyju Apwr ]', 'ਅਕਾਲ ਪੁਰਖ ਕਾ ਤੇਜੁ ਅਪਾਰ ॥', 'The radiance of the Timeless Being is boundless.', 'Akwl purK dw qyj byAMq hY ]', 'ਅਕਾਲ ਪੁਰਖ ਦਾ ਤੇਜ ਬੇਅੰਤ ਹੈ ॥', 'Akwl purK dI joq dw AMq nhIN ]', NULL, NULL, 'El resplandor del Ser Eterno no tiene limite.', 'akaal purakh kaa tej apaar ||', 2, 0, 'D', 1, 1, ',065,112,107,113,065,', 'Akl prK k qj Apr', '1y', '1y', 'apkta', 'trottbib', 'erdsentl', ',065,112,100,113,098,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (9, 'sB jIAn kw pwlk soeI ]', 'ਸਭ ਜੀਅਨ ਕਾ ਪਾਲਕ ਸੋਈ ॥', 'That One sustains all beings.', 'auh sB jIvW dI pwlxw krdw hY ]', 'ਉਹ ਸਭ ਜੀਵਾਂ ਦੀ ਪਾਲਣਾ ਕਰਦਾ ਹੈ ॥', NULL, NULL, NULL, 'Ese Uno sostiene a todos los seres.', 'sabh jeean kaa paalak soee ||', 2, 0, 'D', 1, 2, ',115,106,107,112,115,', 'sB jAn k plk se', NULL, NULL, 'sjkps', 'tosab', 'eusatls', ',097,115,106,100,112,107,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (10, 'dInn kw rKvwlw Awip ]', 'ਦੀਨਨ ਕਾ ਰਖਵਾਲਾ ਆਪਿ ॥', 'He Himself protects the humble.', 'auh Awp grIbW dw rwKw hY ]', 'ਉਹ ਆਪ ਗਰੀਬਾਂ ਦਾ ਰਾਖਾ ਹੈ ॥', NULL, NULL, NULL, 'El mismo protege a los humildes.', 'deenan kaa rakhavaalaa aap ||', 2, 0, 'D', 1, 3, ',100,107,114,065,', 'dnn k rKvl Ap', '2v', '2v', 'dkra', 'hhpth', 'empalh', ',097,065,103,100,114,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (11, 'ismrn krhu sdw min cIq ]', 'ਸਿਮਰਨ ਕਰਹੁ ਸਦਾ ਮਨਿ ਚੀਤ ॥', 'Keep remembrance ever in the mind.', 'mn ivc sdw ismrn krdy rho ]', 'ਮਨ ਵਿਚ ਸਦਾ ਸਿਮਰਨ ਕਰਦੇ ਰਹੋ ॥', NULL, NULL, NULL, 'Manten el recuerdo siempre en la mente.', 'simaran karahu sadaa man cheet ||', NULL, 3, 'G', 2, 5, ',115,107,115,109,099,', 'smrn krh sd mn cq', '1y,3v', '1y,3v', 'sksmc', 'kreitm', 'merselm', ',109,118,115,115,107,114,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (12, 'dUK drd sB dUir prwih ]', 'ਦੂਖ ਦਰਦ ਸਭ ਦੂਰਿ ਪਰਾਹਿ ॥', 'All pain and sorrow run far away.', 'swry duK drd dUr Bj jWdy hn ]', 'ਸਾਰੇ ਦੁਖ ਦਰਦ ਦੂਰ ਭਜ ਜਾਂਦੇ ਹਨ ॥', NULL, NULL, NULL, 'Todo dolor y pena huyen lejos.', 'dookh darad sabh door paraahi ||', NULL, 3, 'G', 2, 6, ',100,100,115,100,112,', 'dK drd sB dr prh', NULL, NULL, 'ddsdp', 'apasrfa', 'tdyphl', ',115,100,100,100,066,106,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (13, 'sMq jnw kI rIiq inrml ]', 'ਸੰਤ ਜਨਾ ਕੀ ਰੀਤਿ ਨਿਰਮਲ ॥', 'The way of the saintly is pure.', 'sMqW dI jIvn jugq inrml hY ]', 'ਸੰਤਾਂ ਦੀ ਜੀਵਨ ਜੁਗਤ ਨਿਰਮਲ ਹੈ ॥', NULL, NULL, NULL, 'El camino de los santos es puro.', 'sant janaa kee reet niramal ||', NULL, 3, 'G', 2, 7, ',115,106,107,114,110,', 'sq jn k rq nrml', '2v', '2v', 'sjkrn', 'twotsip', 'ecdlsep', ',115,100,106,106,110,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (14, 'gurmuiK mwrgu sdw suhylw ]', 'ਗੁਰਮੁਖਿ ਮਾਰਗੁ ਸਦਾ ਸੁਹੇਲਾ ॥', 'The path of the Guru-oriented is ever easy.', 'gurmuK dw rsqw sdw sOKw hY ]', 'ਗੁਰਮੁਖ ਦਾ ਰਸਤਾ ਸਦਾ ਸੌਖਾ ਹੈ ॥', NULL, NULL, NULL, 'El camino del orientado al Guru es siempre facil.', 'guramukh maarag sadaa suhelaa ||', 3, 0, 'B', 1, 1, ',103,109,115,115,', 'grmK mrg sd shl', '1y', '1y', 'gmss', 'tpotgoiee', 'ecdoagesf', ',103,100,114,115,115,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (15, 'swDsMgiq imil hoie ipAwru ]', 'ਸਾਧਸੰਗਤਿ ਮਿਲਿ ਹੋਇ ਪਿਆਰੁ ॥', 'Meeting the holy congregation, love arises.', 'swD sMgq nUM iml ky ipAwr pYdw huMdw hY ]', 'ਸਾਧ ਸੰਗਤ ਨੂੰ ਮਿਲ ਕੇ ਪਿਆਰ ਪੈਦਾ ਹੁੰਦਾ ਹੈ ॥', NULL, NULL, NULL, 'Al encontrar la congregacion santa, surge el amor.', 'saadhasangat mil hoe piaar ||', 3, 0, 'B', 1, 2, ',115,109,104,112,', 'sDsgq ml he pAr', NULL, NULL, 'smhp', 'mthcla', 'aelcssea', ',115,115,110,109,107,112,112,104,104,', '2020-01-01 00:00:00');
INSERT INTO Verse VALUES (16, 'syvw kir suK pweIAY ]', 'ਸੇਵਾ ਕਰਿ ਸੁਖ ਪਾਈਐ ॥', 'Through service, comfort is obtained.', 'syvw krn nwl suK imldw hY ]', 'ਸੇਵਾ ਕਰਨ ਨਾਲ ਸੁਖ ਮਿਲਦਾ ਹੈ ॥', NULL, NULL, NULL, 'Por medio del servicio se obtiene consuelo.', 'sevaa kar sukh paaeeai ||', 3, 0, 'B', 1, 3, ',115,107,115,112,', 'sv kr sK peA', '2v', '2v', 'sksp', 'tscio', 'pmdssoc', ',115,107,110,115,109,104,', '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (1, 1, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (1, 2, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (1, 3, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (1, 4, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (2, 5, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (2, 6, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (2, 7, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (3, 8, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (3, 9, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (3, 10, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (4, 11, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (4, 12, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (4, 13, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (5, 14, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (5, 15, '2020-01-01 00:00:00');
INSERT INTO Shabad VALUES (5, 16, '2020-01-01 00:00:00');
INSERT INTO Banis_Shabad VALUES (1, 1, 1);
INSERT INTO Banis_Shabad VALUES (1, 2, 1);
INSERT INTO Banis_Shabad VALUES (1, 3, 1);
INSERT INTO Banis_Shabad VALUES (2, 8, 3);
INSERT INTO Banis_Shabad VALUES (2, 9, 3);
INSERT INTO Banis_Shabad VALUES (2, 10, 3);
INSERT INTO Ceremonies_Shabad VALUES (1, 7, 1, 2);
INSERT INTO Ceremonies_Shabad VALUES (1, 5, 2, 2);
INSERT INTO Ceremonies_Shabad VALUES (1, 6, 3, 2);
INSERT INTO Ceremonies_Shabad VALUES (2, 14, 1, 5);
INSERT INTO Ceremonies_Shabad VALUES (2, 16, 2, 5);
-- Every ShabadID 1..5539 exists, as the random shabad draws from that range (RandomShabadManager.MAX_SHABAD_ID):
-- shabad n > 5 has one verse, ID n + 11, repeating sample line (n - 6) % 16 + 1, with a writer and kept off the
-- Angs of G and D (source B).
INSERT INTO Verse
  WITH RECURSIVE n(id) AS (SELECT 6 UNION ALL SELECT id + 1 FROM n WHERE id < 5539)
  SELECT n.id + 11, Gurmukhi, GurmukhiUni, English, Punjabi, PunjabiUni, Punjabi_TA, Punjabi_MS, Punjabi_FT, Spanish,
    Transliteration, coalesce(WriterID, 3), RaagID, 'B', PageNo, LineNo, FirstLetterStr, MainLetters, Bisram, iGurbani_bisram,
    FirstLetterEng, EnglishFirstLetter, SpanishFirstLetter, PunjabiFirstLetter, Updated
  FROM n INNER JOIN Verse ON Verse.ID = (n.id - 6) % 16 + 1;
INSERT INTO Shabad SELECT ID - 11, ID, Updated FROM Verse WHERE ID > 16;
