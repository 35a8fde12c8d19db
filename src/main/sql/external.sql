-- Sample content of external.db: the reading/index catalogue (Indexes, Raags, Shabads) read by
-- database/ExternalDBManager.java and modern/manager/DatabaseManager.kt, and the three dictionaries.
-- Shabads.id lists ShabadIDs of data.db as ",n,m," or holds a whole SELECT run against data.db;
-- the first number in Shabads.description is the Ang shown for the entry.
-- Fixed ids the code uses: Indexes 1 (Guru Granth Sahib, G) and 3 (Dasam Granth, D) are read by Ang,
-- 1, 3, 6 are the readings, 2, 4, 5, 7 the indexes; raag 245 of index 6 is Nitnem (menu).

CREATE TABLE Indexes (indexId INTEGER PRIMARY KEY, indexName TEXT, indexTitle TEXT, sourceId TEXT);
CREATE TABLE Raags (raagId INTEGER, indexId INTEGER, raagName TEXT, isGurmukhi INTEGER);
CREATE TABLE Shabads (shabadId INTEGER, raagId INTEGER, id TEXT, page TEXT, description TEXT NOT NULL, isGurmukhi INTEGER);
CREATE TABLE Dictionary (id INTEGER PRIMARY KEY, GurmukhiWord TEXT, GurmukhiMeaning TEXT, EnglishMeaning TEXT);
CREATE TABLE Dictionary_1 (id INTEGER PRIMARY KEY, GurmukhiWord TEXT, GurmukhiMeaning TEXT, EnglishMeaning TEXT);
CREATE TABLE Dictionary_2 (id INTEGER PRIMARY KEY, GurmukhiWord TEXT, GurmukhiMeaning TEXT, EnglishMeaning TEXT);

INSERT INTO Indexes VALUES (1, 'Sri Guru Granth Sahib Ji', 'Read by Ang', 'G');
INSERT INTO Indexes VALUES (2, 'Shabad Index', 'Shabads by raag', 'G');
INSERT INTO Indexes VALUES (3, 'Sri Dasam Granth', 'Read by Ang', 'D');
INSERT INTO Indexes VALUES (4, 'Dasam Granth Index', 'Compositions', 'D');
INSERT INTO Indexes VALUES (5, 'Vaaran Bhai Gurdas', 'Vaaran', 'B');
INSERT INTO Indexes VALUES (6, 'Nitnem', 'Daily readings', 'G');
INSERT INTO Indexes VALUES (7, 'Amrit Keertan', 'Shabads by subject', 'G');
INSERT INTO Raags VALUES (1, 1, 'isrI rwgu', 1);
INSERT INTO Raags VALUES (2, 1, 'rwgu Awsw', 1);
INSERT INTO Raags VALUES (3, 1, 'rwgu gauVI', 1);
INSERT INTO Raags VALUES (10, 3, 'dsm gRMQ', 1);
INSERT INTO Raags VALUES (20, 2, 'isrI rwgu', 1);
INSERT INTO Raags VALUES (21, 2, 'rwgu Awsw', 1);
INSERT INTO Raags VALUES (40, 4, 'ausqiq', 1);
INSERT INTO Raags VALUES (50, 5, 'vwr pihlI', 1);
INSERT INTO Raags VALUES (245, 6, 'inqnym', 1);
INSERT INTO Raags VALUES (70, 7, 'Remembrance', 0);
INSERT INTO Shabads VALUES (1, 1, ',1,', '1', 'sc nwmu sdw mn vsY 1', 1);
INSERT INTO Shabads VALUES (2, 2, ',2,', '2', 'Awsw mnsw qij rhY 2', 1);
INSERT INTO Shabads VALUES (3, 3, ',4,', '2', 'ismrn krhu sdw min cIq 2', 1);
INSERT INTO Shabads VALUES (4, 10, ',3,', '1', 'Akwl purK kw qyju Apwr 1', 1);
INSERT INTO Shabads VALUES (5, 20, ',1,', '1', 'gur kI bwxI jig prgwsu 1', 1);
INSERT INTO Shabads VALUES (6, 21, ',2,4,', '2', 'pRym Bgiq kw rMgu cVY 2', 1);
INSERT INTO Shabads VALUES (7, 40, ',3,', '1', 'sB jIAn kw pwlk soeI 1', 1);
INSERT INTO Shabads VALUES (8, 50, ',5,', '1', 'gurmuiK mwrgu sdw suhylw 1', 1);
INSERT INTO Shabads VALUES (9, 245, ',1,3,', '1', 'inqnym pwT 1', 1);
INSERT INTO Shabads VALUES (10, 245, 'SELECT * FROM Verse INNER JOIN Shabad ON Shabad.VerseID = Verse.ID LEFT JOIN Source ON Verse.SourceID = Source.SourceID LEFT JOIN Raag ON Verse.RaagID = Raag.RaagID LEFT JOIN Writer ON Verse.WriterID = Writer.WriterID WHERE Verse.ID IN (9, 10, 14, 16) ORDER BY Verse.ID', '1', 'sMiKAw pwT 1', 1);
INSERT INTO Shabads VALUES (11, 70, ',4,2,', '2', 'Remembrance and love, Ang 2', 0);
INSERT INTO Dictionary VALUES (1, 'nwmu', 'nwm, pRBU dw nwm', 'name; the Divine Name');
INSERT INTO Dictionary VALUES (2, 'sdw', 'hmySw', 'always, ever');
INSERT INTO Dictionary VALUES (3, 'mn', 'mn, icq', 'mind');
INSERT INTO Dictionary_1 VALUES (1, 'sB', 'swry', 'all, every');
INSERT INTO Dictionary_1 VALUES (2, 'gur', 'gurU', 'the Guru, the teacher');
INSERT INTO Dictionary_1 VALUES (3, 'suK', 'AwnMd', 'comfort, peace');
INSERT INTO Dictionary_2 VALUES (1, 'hir', 'pRmwqmw', 'the Lord');
INSERT INTO Dictionary_2 VALUES (2, 'dws', 'syvk', 'servant');
INSERT INTO Dictionary_2 VALUES (3, 'sMq', 'swDU', 'saint');
